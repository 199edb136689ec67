// Stand-in for Minecraft's net.minecraft.world.level.ServerLevelAccessor: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface ServerLevelAccessor extends LevelAccessor {
}
