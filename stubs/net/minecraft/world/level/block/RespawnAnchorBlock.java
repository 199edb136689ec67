// Stand-in for Minecraft's net.minecraft.world.level.block.RespawnAnchorBlock: a respawn anchor with its charge 0..4.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Using it neither charges it nor makes it explode here, unlike Minecraft.
 */
public class RespawnAnchorBlock extends Block {
    public static final IntegerProperty f_55833_ = IntegerProperty.m_61631_("charges", 0, 4);

    public RespawnAnchorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_55833_); }
}
