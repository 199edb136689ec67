// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.levelgen;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Heightmap {
    protected Heightmap() {}
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES, OCEAN_FLOOR_WG, WORLD_SURFACE_WG;
    }
}
