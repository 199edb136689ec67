// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: the item of a block, named after it, carrying block-entity data in its tag, placing its block on use.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    @Override public String m_5524_() { return block.m_7705_(); }

    @Override public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { block.m_5871_(stack, level, tooltip, flag); }

    public static CompoundTag m_186336_(ItemStack stack) { return stack.m_41737_("BlockEntityTag"); }

    public static void m_186338_(ItemStack stack, BlockEntityType<?> type, CompoundTag tag) {
        if (tag.m_128456_()) {
            stack.m_41749_("BlockEntityTag");
        } else {
            tag.m_128359_("id", BuiltInRegistries.BLOCK_ENTITY_TYPE.m_7981_(type).toString());
            stack.m_41700_("BlockEntityTag", tag);
        }
    }

    @Override public InteractionResult m_6225_(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        BlockState state = block.m_5573_(context);
        // This stub does no entity-collision or survival check before placing and plays no place
        // sound, unlike Minecraft, which does both.
        if (state == null || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(block)) {
            CompoundTag data = m_186336_(stack);
            BlockEntity be = level.m_7702_(pos);
            // This stub has no operator-permission check on the block entity type, unlike
            // Minecraft, which keeps such tag data from non-operators.
            if (data != null && be != null && !level.f_46443_) {
                CompoundTag merged = be.m_187480_();
                CompoundTag before = merged.m_6426_();
                merged.m_128391_(data);
                if (!merged.equals(before)) {
                    be.m_142466_(merged);
                    be.m_6596_();
                }
            }
            block.m_6402_(level, pos, placed, player, stack);
        }
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
