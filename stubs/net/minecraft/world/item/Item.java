// Stand-in for Minecraft's net.minecraft.world.item.Item: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Item implements ItemLike {
    public Item(Item.Properties a0) {}
    protected Item() {}
    public InteractionResultHolder<ItemStack> m_7203_(Level a0, Player a1, InteractionHand a2) { throw new UnsupportedOperationException(); }
    public Component m_7626_(ItemStack a0) { throw new UnsupportedOperationException(); }
    public Rarity m_41460_(ItemStack a0) { throw new UnsupportedOperationException(); }
    public void m_7373_(ItemStack a0, Level a1, List<Component> a2, TooltipFlag a3) {}
    public void initializeClient(Consumer<IClientItemExtensions> a0) {}
    public Component m_41466_() { throw new UnsupportedOperationException(); }
    public static class Properties {
        public Properties() {}
        public Item.Properties m_41486_() { throw new UnsupportedOperationException(); }
        public Item.Properties m_41487_(int a0) { throw new UnsupportedOperationException(); }
        public Item.Properties m_41497_(Rarity a0) { throw new UnsupportedOperationException(); }
    }
}
