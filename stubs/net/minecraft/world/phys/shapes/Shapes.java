// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes: makes and joins shapes (unions of boxes; no voxel maths here).
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape EMPTY = of(List.of()), BLOCK = m_83048_(0, 0, 0, 1, 1, 1);

    private Shapes() {}

    private static VoxelShape of(List<AABB> boxes) { return new VoxelShape(boxes) {}; }

    public static VoxelShape m_83040_() { return EMPTY; }

    public static VoxelShape m_83144_() { return BLOCK; }

    /**
     * Reversed corners are reordered by AABB here; Minecraft throws IllegalArgumentException when
     * a minimum exceeds its maximum.
     */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { return of(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }

    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) { return m_83124_(a, b); }

    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... rest) {
        List<AABB> boxes = new ArrayList<>(first.boxes);
        for (VoxelShape s : rest) boxes.addAll(s.boxes);
        return of(boxes);
    }
}
