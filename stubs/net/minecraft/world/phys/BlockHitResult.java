// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult: a hit on one face of a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this.direction = direction;
        this.blockPos = blockPos;
    }

    public BlockPos m_82425_() { return blockPos; }

    public Direction m_82434_() { return direction; }
}
