// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ItemEntity extends Entity {
    public ItemEntity(Level a0, double a1, double a2, double a3, ItemStack a4) {}
    protected ItemEntity() {}
    public ItemStack m_32055_() { throw new UnsupportedOperationException(); }
    public void m_32060_() {}
}
