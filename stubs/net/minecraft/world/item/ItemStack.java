// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ItemStack {
    public ItemStack(ItemLike a0, int a1) {}
    public ItemStack(ItemLike a0) {}
    protected ItemStack() {}
    public static final ItemStack f_41583_ = null;
    public boolean m_150930_(Item a0) { throw new UnsupportedOperationException(); }
    public int m_41613_() { throw new UnsupportedOperationException(); }
    public boolean m_41619_() { throw new UnsupportedOperationException(); }
    public Multimap<Attribute,AttributeModifier> m_41638_(EquipmentSlot a0) { throw new UnsupportedOperationException(); }
    public Item m_41720_() { throw new UnsupportedOperationException(); }
    public void m_41764_(int a0) {}
    public void m_41774_(int a0) {}
    public CompoundTag m_41783_() { throw new UnsupportedOperationException(); }
    public CompoundTag m_41784_() { throw new UnsupportedOperationException(); }
    public Component m_41786_() { throw new UnsupportedOperationException(); }
    public boolean m_41793_() { throw new UnsupportedOperationException(); }
}
