// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface CollisionContext {
}
