package org.galvono.gates.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Cached {@link VoxelShape}s for gate frame blocks. The shape is determined by
 * {@code part_x} (0 left, 1 centre, 2 right), closed versus open, and facing: side
 * columns keep their post, and closed gates add a door panel. An open centre slot
 * has an empty shape.
 */
public final class GateShapes {
    private static final Map<Integer, VoxelShape> CACHE = new ConcurrentHashMap<>();

    private GateShapes() {}

    public static VoxelShape get(Direction facing, int partX, int partY, boolean open) {
        // partY is part of the key but does not affect the shape.
        int key = facing.m_122416_() * 100 + partX * 10 + partY * 2 + (open ? 1 : 0);
        // computeIfAbsent builds each shape at most once per key, even with concurrent callers.
        return CACHE.computeIfAbsent(key, k -> build(facing, partX, open));
    }

    private static VoxelShape build(Direction facing, int partX, boolean open) {
        VoxelShape shape = Shapes.m_83040_();
        if (partX == 0) {
            // Coordinates run 0 to 16 across the block for the north-facing layout; box turns them
            // to match the facing.
            shape = Shapes.m_83110_(shape, box(facing, 0, 0, 6, 2, 16, 11));
            if (!open)
                shape = Shapes.m_83110_(shape, box(facing, 2, 0, 7, 16, 16, 10));
        } else if (partX == 2) {
            shape = Shapes.m_83110_(shape, box(facing, 14, 0, 6, 16, 16, 11));
            if (!open)
                shape = Shapes.m_83110_(shape, box(facing, 0, 0, 7, 14, 16, 10));
        } else if (!open) {
            shape = Shapes.m_83110_(shape, box(facing, 0, 0, 7, 16, 16, 10));
        }
        return shape.m_83296_();
    }

    private static VoxelShape box(Direction facing, double x1, double y1, double z1, double x2, double y2, double z2) {
        return switch (facing) {
            // SOUTH mirrors both x and z, so the north-facing left post at x 0..2, z 6..11 becomes
            // x 14..16, z 5..10. Any facing not listed, including up and down, keeps the
            // north-facing layout.
            case SOUTH -> Block.m_49796_(16 - x2, y1, 16 - z2, 16 - x1, y2, 16 - z1);
            case EAST -> Block.m_49796_(16 - z2, y1, x1, 16 - z1, y2, x2);
            case WEST -> Block.m_49796_(z1, y1, 16 - x2, z2, y2, 16 - x1);
            default -> Block.m_49796_(x1, y1, z1, x2, y2, z2);
        };
    }
}
