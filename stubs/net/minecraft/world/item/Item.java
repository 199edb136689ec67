// Stand-in for Minecraft's net.minecraft.world.item.Item: an item type with its stack size, rarity, name and default attribute modifiers.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxStackSize;
    private final Rarity rarity;

    /**
     * Only stack size and rarity are kept in this stub; Minecraft's item also takes durability,
     * food and a crafting remainder from its properties.
     */
    public Item(Item.Properties properties) {
        maxStackSize = properties.maxStackSize;
        rarity = properties.rarity;
    }

    @Override public Item m_5456_() { return this; }

    public String m_5524_() {
        ResourceLocation id = BuiltInRegistries.ITEM.m_7981_(this);
        return "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }

    public Component m_41466_() { return Component.m_237115_(m_5524_()); }

    public Rarity m_41460_(ItemStack stack) {
        if (!stack.m_41793_()) return rarity;
        return rarity == Rarity.RARE || rarity == Rarity.EPIC ? Rarity.EPIC : Rarity.RARE;
    }

    public int m_41459_() { return maxStackSize; }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    public boolean m_8096_(BlockState state) { return false; }

    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    @Override public String toString() { return BuiltInRegistries.ITEM.m_7981_(this).m_135815_(); }

    public static class Properties {
        int maxStackSize = 64;
        Rarity rarity = Rarity.COMMON;

        public Item.Properties m_41487_(int size) { maxStackSize = size; return this; }

        public Item.Properties m_41497_(Rarity value) { rarity = value; return this; }

        /**
         * This call records nothing in this stub, unlike Minecraft, which marks the item so that
         * it survives fire and lava.
         */
        public Item.Properties m_41486_() { return this; }
    }
}
