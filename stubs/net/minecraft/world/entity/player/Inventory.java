// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Inventory {
    protected Inventory() {}
    public boolean m_36054_(ItemStack a0) { throw new UnsupportedOperationException(); }
    public void m_6211_() {}
    public int m_6643_() { throw new UnsupportedOperationException(); }
    public ItemStack m_8020_(int a0) { throw new UnsupportedOperationException(); }
}
