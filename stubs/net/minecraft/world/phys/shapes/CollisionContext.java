// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext: who asks for a shape; shapes here do not depend on it.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface CollisionContext {
}
