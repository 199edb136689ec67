// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode: a server player's clicks: using a block face, using the held item, and mining a block.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        // A cancelled event always gives PASS here; Forge's version returns the cancellation
        // result set on the event.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit))) return InteractionResult.PASS;
        boolean holding = !player.m_21120_(InteractionHand.MAIN_HAND).m_41619_() || !player.m_21120_(InteractionHand.OFF_HAND).m_41619_();
        if (!(player.m_6144_() && holding)) {
            InteractionResult result = level.m_8055_(pos).m_60664_(level, player, hand, hit);
            if (result.m_19077_()) return result;
        }
        if (stack.m_41619_()) return InteractionResult.PASS;
        int count = stack.m_41613_();
        InteractionResult result = stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
        if (player.m_7500_()) stack.m_41764_(count);
        return result;
    }

    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        int count = stack.m_41613_();
        InteractionResultHolder<ItemStack> holder = stack.m_41720_().m_7203_(level, player, hand);
        ItemStack result = holder.m_19095_();
        if (result != stack || result.m_41613_() != count) player.m_21008_(hand, result.m_41619_() ? ItemStack.f_41583_ : result);
        return holder.m_19089_();
    }

    /**
     * No break event is posted before the block is removed; Forge's version posts one and stops if
     * it is cancelled.
     */
    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || !player.m_7500_() && state.m_60625_(player, level, pos) <= 0) return false;
        BlockEntity be = level.m_7702_(pos);
        state.m_60734_().m_5707_(level, pos, state, player);
        boolean removed = level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        if (player.m_7500_()) return true;
        ItemStack tool = player.m_21120_(InteractionHand.MAIN_HAND).m_41777_();
        if (removed && ForgeHooks.isCorrectToolForDrops(state, player)) state.m_60734_().m_6240_(level, player, pos, state, be, tool);
        return true;
    }
}
