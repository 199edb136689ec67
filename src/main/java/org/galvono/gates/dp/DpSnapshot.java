/*
 * Collects the server's config entries and per-section DP values into one CompoundTag with a
 * "Config" list and a "Dp" compound, keyed by each DpRegistry.Section key. Entities, items and
 * effects take the registry members that pass a section check, plus every id that has an explicit
 * value. Attributes and enchantments take the whole registry key set, and section turns each id
 * set into sorted entries.
 */
package org.galvono.gates.dp;

import java.util.Set;
import java.util.TreeSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.galvono.gates.GatesConfig;

/**
 * Builds a snapshot of the server's current values: every config entry plus the
 * entities, items, attributes, effects and enchantments of each DP section with their
 * effective and fallback values.
 */
public final class DpSnapshot {

    private DpSnapshot() {
    }

    public static CompoundTag build() {
        CompoundTag root = new CompoundTag();

        ListTag config = new ListTag();
        for (GatesConfig.Entry e : GatesConfig.entries()) {
            CompoundTag c = new CompoundTag();
            c.m_128359_("Key", e.key());
            c.m_128359_("Kind", e.kind().name());
            c.m_128359_("Value", e.valueAsString());
            c.m_128359_("Comment", e.comment());
            c.m_128347_("Min", e.min());
            c.m_128347_("Max", e.max());
            // Options is written only for enum-kinded entries and lists every constant name in
            // declaration order; other entries carry Min and Max alone.
            if (e.enumClass() != null) {
                ListTag opts = new ListTag();
                for (Enum<?> o : e.enumClass().getEnumConstants()) {
                    opts.add(StringTag.m_129297_(o.name()));
                }
                c.m_128365_("Options", opts);
            }
            config.add(c);
        }
        root.m_128365_("Config", config);

        CompoundTag dp = new CompoundTag();
        dp.m_128365_(DpRegistry.Section.ENTITIES.key, entities());
        dp.m_128365_(DpRegistry.Section.ITEMS.key, items());
        // Attributes and enchantments use only the registry's key set, so an explicit value for an
        // id missing from that registry is not listed, unlike entities, items and effects.
        dp.m_128365_(DpRegistry.Section.ATTRIBUTES.key, section(DpRegistry.Section.ATTRIBUTES,
                ForgeRegistries.ATTRIBUTES.getKeys()));
        dp.m_128365_(DpRegistry.Section.EFFECTS.key, effects());
        dp.m_128365_(DpRegistry.Section.ENCHANTMENTS.key, section(DpRegistry.Section.ENCHANTMENTS,
                ForgeRegistries.ENCHANTMENTS.getKeys()));
        root.m_128365_("Dp", dp);
        return root;
    }

    private static ListTag entities() {
        Set<ResourceLocation> ids = new TreeSet<>();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (DefaultAttributes.m_22301_(type)) {
                ids.add(ForgeRegistries.ENTITY_TYPES.getKey(type));
            }
        }
        // Explicit ids are added after the registry scan, and the TreeSet drops duplicates, so an
        // entity that both passes the check and is explicitly set appears once.
        ids.addAll(DpRegistry.explicitValues(DpRegistry.Section.ENTITIES).keySet());
        return section(DpRegistry.Section.ENTITIES, ids);
    }

    private static ListTag items() {
        Set<ResourceLocation> ids = new TreeSet<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // Only items whose builtin or automatic value is above zero come from the registry
            // scan; an item at 0 is listed only if it has an explicit value.
            if (DpRegistry.builtinOrAutoItem(item) > 0) {
                ids.add(ForgeRegistries.ITEMS.getKey(item));
            }
        }
        ids.addAll(DpRegistry.explicitValues(DpRegistry.Section.ITEMS).keySet());
        return section(DpRegistry.Section.ITEMS, ids);
    }

    private static ListTag effects() {
        Set<ResourceLocation> ids = new TreeSet<>();
        for (MobEffect effect : ForgeRegistries.MOB_EFFECTS.getValues()) {
            if (effect.m_19486_()) {
                ids.add(ForgeRegistries.MOB_EFFECTS.getKey(effect));
            }
        }
        ids.addAll(DpRegistry.explicitValues(DpRegistry.Section.EFFECTS).keySet());
        return section(DpRegistry.Section.EFFECTS, ids);
    }

    private static ListTag section(DpRegistry.Section section, Set<ResourceLocation> ids) {
        ListTag list = new ListTag();
        // Copying into a TreeSet sorts every section the same way, including the registry key sets
        // passed for attributes and enchantments.
        for (ResourceLocation id : new TreeSet<>(ids)) {
            CompoundTag e = new CompoundTag();
            e.m_128359_("Id", id.toString());
            e.m_128347_("Value", DpRegistry.effective(section, id));
            e.m_128347_("Default", DpRegistry.fallback(section, id));
            // Explicit is true only when an explicit value exists; for an id without one, Value
            // and Default come from effective and fallback alone.
            e.m_128379_("Explicit", DpRegistry.explicit(section, id) != null);
            list.add(e);
        }
        return list;
    }
}
