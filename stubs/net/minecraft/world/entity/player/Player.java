// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a living entity with a profile, an inventory (main hand = selected hotbar slot) and abilities.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();

    protected Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        m_20084_(profile.getId());
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
    }

    public GameProfile m_36316_() { return profile; }
    @Override public Component m_7755_() { return Component.m_237113_(profile.getName()); }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    /**
     * These answers are fixed here; vanilla reads the game mode and the luck attribute.
     */
    public boolean m_7500_() { return false; }
    public boolean m_5833_() { return false; }
    public float m_36336_() { return 0; }
    @Override protected boolean invulnerableTo(DamageSource source) { return super.invulnerableTo(source) || abilities.f_35937_ && !source.type().msgId().equals("generic_kill"); }
    public void m_6278_(Stat<?> stat, int amount) {}
    public void m_5661_(Component message, boolean actionBar) {}
    /**
     * Gives only the held tool's speed; vanilla also weighs enchantments, effects, water and being
     * off the ground.
     */
    public float getDigSpeed(BlockState state, BlockPos pos) { return m_150109_().m_36056_().m_41691_(state); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : super.m_6844_(slot);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot != EquipmentSlot.MAINHAND) super.m_8061_(slot, stack);
        else {
            swapModifiers(slot, m_6844_(slot), stack);
            inventory.m_6836_(inventory.f_35977_, stack);
        }
    }

    /**
     * The item is spawned at rest with no pickup delay; vanilla throws it and sets a 40-tick
     * delay.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }
}
