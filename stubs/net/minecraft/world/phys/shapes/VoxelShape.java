// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a block-space shape, kept as a union of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public abstract class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public VoxelShape m_83296_() { return this; }
}
