// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: where a block item places: the clicked block if replaceable, otherwise next to the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        replaceClicked = level.m_8055_(hit.m_82425_()).m_60629_(this);
    }

    public BlockPlaceContext(UseOnContext context) { this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_()); }

    @Override public BlockPos m_8083_() { return replaceClicked ? m_43718_().m_82425_() : m_43718_().m_82425_().m_121945_(m_43719_()); }
    public boolean m_7059_() { return replaceClicked || m_43725_().m_8055_(m_8083_()).m_60629_(this); }
}
