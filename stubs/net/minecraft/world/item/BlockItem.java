// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class BlockItem extends Item {
    public BlockItem(Block a0, Item.Properties a1) {}
    protected BlockItem() {}
    public static CompoundTag m_186336_(ItemStack a0) { throw new UnsupportedOperationException(); }
    public static void m_186338_(ItemStack a0, BlockEntityType<?> a1, CompoundTag a2) {}
    public InteractionResult m_40576_(BlockPlaceContext a0) { throw new UnsupportedOperationException(); }
}
