// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: the item of a block, named after it, carrying block-entity data in its tag.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    public Block m_40614_() { return block; }

    @Override public String m_5524_() { return block.m_7705_(); }

    public static CompoundTag m_186336_(ItemStack stack) { return stack.m_41737_("BlockEntityTag"); }

    public static void m_186338_(ItemStack stack, BlockEntityType<?> type, CompoundTag tag) {
        if (tag.m_128456_()) {
            stack.m_41749_("BlockEntityTag");
        } else {
            tag.m_128359_("id", BuiltInRegistries.BLOCK_ENTITY_TYPE.m_7981_(type).toString());
            stack.m_41700_("BlockEntityTag", tag);
        }
    }

    public InteractionResult m_40576_(BlockPlaceContext context) { throw new UnsupportedOperationException(); }
}
