/*
 * Turns a use of the required item on this block into an end crystal standing on top of it. The
 * checks run in order: the held item, then an empty block directly above, then no entity in the
 * two-block-high column above. Only the server spawns the crystal, emits the game event, plays the
 * sound and takes one item; the client does none of this and just returns a result. The tooltip
 * adds two translated lines.
 */
package org.galvono.gates.block;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * A pedestal that holds an end crystal. Using the matching item on it spawns an
 * end crystal on top, provided the space above is free.
 */
public class GatePedestalBlock extends Block {
    // Base plate, column and top plate.
    private static final VoxelShape SHAPE = Shapes.m_83124_(
            Block.m_49796_(1, 0, 1, 15, 3, 15),
            Block.m_49796_(4, 3, 4, 12, 12, 12),
            Block.m_49796_(2, 12, 2, 14, 16, 14));

    public GatePedestalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The same fixed shape for every state, since the pedestal has no block properties.
        return SHAPE;
    }

    /** Using the matching item spawns an end crystal on top of the pedestal if the space is free. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        // PASS, not FAIL, so a different held item can still be handled elsewhere.
        if (!stack.m_150930_(Items.f_42729_))
            return InteractionResult.PASS;

        BlockPos top = pos.m_7494_();
        // Only the lower block is tested for emptiness; the upper block of the column is tested
        // only for entities.
        if (!level.m_46859_(top))
            return InteractionResult.FAIL;
        // The box is one block wide and two high from the block above, e.g. a pedestal at y 64
        // gives a box from y 65 to y 67.
        AABB space = new AABB(top.m_123341_(), top.m_123342_(), top.m_123343_(),
                top.m_123341_() + 1, top.m_123342_() + 2, top.m_123343_() + 1);
        // With no entity excluded, any entity in the box, players included, blocks placement.
        if (!level.m_45933_(null, space).isEmpty())
            return InteractionResult.FAIL;

        // Limiting spawning to the server creates the crystal once rather than also on the client.
        if (level instanceof ServerLevel server) {
            // Adding 0.5 centres it in x and z, and the unchanged y sets it on the pedestal's top
            // face.
            EndCrystal crystal = new EndCrystal(server, top.m_123341_() + 0.5, top.m_123342_(),
                    top.m_123343_() + 0.5);
            crystal.m_31056_(false); // hide the crystal's base
            server.m_7967_(crystal);
            server.m_142346_(player, GameEvent.f_157810_, top);
            server.m_5594_(null, top, SoundEvents.f_11859_, SoundSource.BLOCKS, 1f, 1f);
            // The item is not used up when the player builds instantly, as in creative mode.
            if (!player.m_150110_().f_35937_)
                stack.m_41774_(1);
        }
        // Reached on both sides once the checks pass; the result is chosen by whether the level is
        // client-side.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("block.gates.gate_pedestal.tooltip.recharge")
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237115_("block.gates.gate_pedestal.tooltip.reset")
                .m_130940_(ChatFormatting.GOLD));
    }
}
