// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: a dropped item stack with a pickup delay.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack stack = ItemStack.f_41583_;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6027_(x, y, z);
        this.stack = stack;
    }

    public ItemStack m_32055_() { return stack; }
    public void m_32060_() { pickupDelay = 10; }

    /**
     * Items here never merge or despawn, and they are picked up without Forge's pickup event,
     * unlike vanilla.
     */
    @Override
    public void tick() {
        super.tick();
        if (pickupDelay > 0) pickupDelay--;
        if (pickupDelay == 0 && !m_9236_().f_46443_) for (Player p : m_9236_().m_45976_(Player.class, m_20191_().m_82377_(1, 0.5, 1))) if (!p.m_5833_()) p.m_150109_().m_36054_(stack);
        if (stack.m_41619_()) m_146870_();
    }

    @Override public String toString() { return "ItemEntity " + stack; }
}
