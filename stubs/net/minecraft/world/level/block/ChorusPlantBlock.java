// Stand-in for Minecraft's net.minecraft.world.level.block.ChorusPlantBlock: a chorus stalk with its up and down links.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Only up and down links here, without the game's four side links; both default to false.
 */
public class ChorusPlantBlock extends Block {
    public static final BooleanProperty f_55152_ = BooleanProperty.m_61465_("up");
    public static final BooleanProperty f_55153_ = BooleanProperty.m_61465_("down");

    public ChorusPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_55152_, false).m_61124_(f_55153_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_55152_, f_55153_); }
}
