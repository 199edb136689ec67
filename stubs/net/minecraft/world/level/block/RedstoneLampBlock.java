// Stand-in for Minecraft's net.minecraft.world.level.block.RedstoneLampBlock: a lamp, lit or not.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Redstone never switches it on or off here, unlike Minecraft's lamp.
 */
public class RedstoneLampBlock extends Block {
    public static final BooleanProperty f_55654_ = BooleanProperty.m_61465_("lit");

    public RedstoneLampBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_55654_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_55654_); }
}
