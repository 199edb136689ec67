// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class Player extends LivingEntity {
    protected Player() {}
    public float getDigSpeed(BlockState a0, BlockPos a1) { throw new UnsupportedOperationException(); }
    public Inventory m_150109_() { throw new UnsupportedOperationException(); }
    public Abilities m_150110_() { throw new UnsupportedOperationException(); }
    public void m_213846_(Component a0) {}
    public ItemEntity m_36176_(ItemStack a0, boolean a1) { throw new UnsupportedOperationException(); }
    public GameProfile m_36316_() { throw new UnsupportedOperationException(); }
    public float m_36336_() { throw new UnsupportedOperationException(); }
    public void m_5661_(Component a0, boolean a1) {}
    public boolean m_5833_() { throw new UnsupportedOperationException(); }
    public void m_6278_(Stat<?> a0, int a1) {}
    public boolean m_7500_() { throw new UnsupportedOperationException(); }
}
