// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: 36 main slots (0-8 the hotbar), 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[41];
    public int f_35977_;

    public Inventory(Player player) { m_6211_(); }

    public int m_6643_() { return items.length; }

    public ItemStack m_8020_(int slot) { return items[slot]; }

    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    public ItemStack m_36056_() { return items[f_35977_]; }

    public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); }

    /**
     * Merging here scans slots 0 to 35 in order; vanilla tries the selected slot and the offhand
     * first.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack held = items[i];
            if (!held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                held.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.m_41777_();
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }
}
