// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Enchantment {
    protected Enchantment() {}
    public Enchantment.Rarity m_44699_() { throw new UnsupportedOperationException(); }
    public String m_44704_() { throw new UnsupportedOperationException(); }
    public boolean m_6081_(ItemStack a0) { throw new UnsupportedOperationException(); }
    public boolean m_6589_() { throw new UnsupportedOperationException(); }
    public enum Rarity {
        COMMON, RARE, UNCOMMON, VERY_RARE;
    }
}
