// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Shapes {
    protected Shapes() {}
    public static VoxelShape m_83040_() { throw new UnsupportedOperationException(); }
    public static VoxelShape m_83110_(VoxelShape a0, VoxelShape a1) { throw new UnsupportedOperationException(); }
    public static VoxelShape m_83124_(VoxelShape a0, VoxelShape... a1) { throw new UnsupportedOperationException(); }
}
