// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerInteractEvent: a player's click on a block, posted before the block and the held item act on it.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class PlayerInteractEvent extends PlayerEvent {
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, BlockPos pos) {
        super(player);
        this.pos = pos;
    }

    public Level getLevel() { return getEntity().m_9236_(); }
    public BlockPos getPos() { return pos; }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hit) { super(player, pos); }

        @Override public boolean isCancelable() { return true; }
    }
}
