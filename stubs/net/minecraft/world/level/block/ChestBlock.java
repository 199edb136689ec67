// Stand-in for Minecraft's net.minecraft.world.level.block.ChestBlock: a chest, facing one horizontal way, that drops what it holds when it is removed.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Chest with only a facing property, lacking the game's type and waterlogged ones; on removal it
 * spills its items but does no comparator update.
 */
public class ChestBlock extends BaseEntityBlock {
    public static final DirectionProperty f_51478_ = HorizontalDirectionalBlock.f_54117_;

    public ChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_51478_); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (newState.m_60734_() != this && level.m_7702_(pos) instanceof ChestBlockEntity chest) chest.items().forEach(stack -> m_49840_(level, pos, stack));
    }
}
