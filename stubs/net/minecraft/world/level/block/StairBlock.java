// Stand-in for Minecraft's net.minecraft.world.level.block.StairBlock: stairs facing one horizontal way.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Only facing exists here, while Minecraft's stairs also have half, shape and waterlogged.
 */
public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;

    public StairBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56841_); }
}
