// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item, a count and an optional NBT tag.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int value) { count = value; }

    public void m_41769_(int amount) { count += amount; }

    public void m_41774_(int amount) { count -= amount; }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()) && Objects.equals(a.tag, b.tag); }

    public int m_41741_() { return m_41720_().m_41459_(); }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; }

    public void m_41700_(String key, Tag value) { m_41784_().m_128365_(key, value); }

    public void m_41749_(String key) {
        if (tag == null) return;
        tag.m_128473_(key);
        if (tag.m_128456_()) tag = null;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public Component m_41786_() {
        CompoundTag display = m_41737_("display");
        if (display != null && display.m_128425_("Name", 8)) {
            // A name that fails to parse or parses to null stays in the tag in this stub, unlike
            // Minecraft, which removes it.
            try {
                Component name = Component.Serializer.m_130701_(display.m_128461_("Name"));
                if (name != null) return name;
            } catch (RuntimeException ignored) {
            }
        }
        return m_41720_().m_7626_(this);
    }

    public boolean m_41793_() { return tag != null && !tag.m_128437_("Enchantments", 10).isEmpty(); }

    /**
     * Modifiers stored in the stack's own tag are ignored in this stub, unlike Minecraft, which
     * uses them in place of the item's defaults.
     */
    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) { return m_41720_().m_7167_(slot); }

    public boolean m_41735_(BlockState state) { return m_41720_().m_8096_(state); }

    public float m_41691_(BlockState state) { return m_41720_().m_8102_(this, state); }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
