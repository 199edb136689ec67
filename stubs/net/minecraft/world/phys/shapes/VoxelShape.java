// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class VoxelShape {
    protected VoxelShape() {}
    public VoxelShape m_83296_() { throw new UnsupportedOperationException(); }
}
