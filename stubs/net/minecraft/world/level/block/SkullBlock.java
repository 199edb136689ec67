// Stand-in for Minecraft's net.minecraft.world.level.block.SkullBlock: a floor skull with its rotation 0..15.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Rotation here ignores the placer's facing and any block rotation, unlike Minecraft.
 */
public class SkullBlock extends Block {
    public static final IntegerProperty f_56314_ = IntegerProperty.m_61631_("rotation", 0, 15);

    public SkullBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56314_); }
}
