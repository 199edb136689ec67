/*
 * Parses one modifier JSON into an immutable record and answers pricing and targeting questions
 * about it. parse reads the shared fields (type, priority, weight, minimum wave, counters,
 * targets, optional cost) and then only the fields of its own kind; the fields of other kinds stay
 * null or empty. Unknown types, ids or registry entries throw, and the loading listener catches
 * that per file. tierCosts prices each tier. itemsByPrice orders equipment so that tier n means
 * the n-th cheapest item both here and in ModifierApplier. appliesTo, providesSlot and
 * requiresSlot report which mobs and slots a definition concerns.
 */
package org.galvono.gates.wave;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.dp.DpRegistry;

/** One gate spawner modifier definition from {@code data/<ns>/gates/modifiers/*.json}. */
public record ModifierDefinition(ResourceLocation id, Kind kind, int priority, int weight,
                                 int minWave, Set<String> counters, List<String> targets,
                                 @Nullable Attribute attribute, double amount,
                                 AttributeModifier.Operation operation, @Nullable MobEffect effect,
                                 @Nullable EquipmentSlot slot, @Nullable String enchantSlot,
                                 List<Item> items, List<Enchantment> enchantments,
                                 int tiers, @Nullable Double cost) {

    public enum Kind { ATTRIBUTE, EFFECT, EQUIPMENT, ENCHANT }

    public static ModifierDefinition parse(ResourceLocation id, JsonObject json) {
        // The type is required and lowercased, so "Attribute" and "attribute" parse alike.
        String typeName = GsonHelper.m_13906_(json, "type").toLowerCase(Locale.ROOT);
        // Accept "gates:attribute" as well as the bare form.
        if (typeName.contains(":")) {
            // Everything up to the first colon is dropped whatever the namespace, so
            // "gates:effect" and "other:effect" both become "effect".
            typeName = typeName.substring(typeName.indexOf(':') + 1);
        }
        Kind kind = switch (typeName) {
            case "attribute" -> Kind.ATTRIBUTE;
            case "effect" -> Kind.EFFECT;
            case "equipment" -> Kind.EQUIPMENT;
            case "enchant", "enchantment" -> Kind.ENCHANT;
            default -> throw new JsonParseException("Unknown modifier type " + typeName);
        };

        // Priority is clamped to 1..5 with a default of 3: 9 becomes 5 and 0 becomes 1. Weight and
        // min_wave are taken as written.
        int priority = Math.max(1, Math.min(5, GsonHelper.m_13824_(json, "priority", 3)));
        int weight = GsonHelper.m_13824_(json, "weight", 10);
        int minWave = GsonHelper.m_13824_(json, "min_wave", 1);
        // Counters are lowercased into a set, so "Fire" and "fire" collapse into one entry.
        Set<String> counters = strings(json, "counters").stream()
                .map(c -> c.toLowerCase(Locale.ROOT)).collect(Collectors.toSet());
        List<String> targets = strings(json, "targets");
        // Cost stays null when absent; tierCosts then derives prices from DpRegistry instead.
        Double cost = json.has("cost") ? GsonHelper.m_144784_(json, "cost") : null;

        // There is always at least one tier, even if the JSON asks for 0 or fewer. Equipment
        // overrides this value below.
        int tiers = Math.max(1, GsonHelper.m_13824_(json, "tiers", 1));
        Attribute attribute = null;
        double amount = 0;
        AttributeModifier.Operation op = AttributeModifier.Operation.ADDITION;
        MobEffect effect = null;
        EquipmentSlot slot = null;
        String enchantSlot = null;
        List<Item> items = List.of();
        List<Enchantment> enchantments = List.of();

        switch (kind) {
            case ATTRIBUTE -> {
                // Both the attribute and the amount are required; a missing amount or an unknown
                // attribute id throws.
                attribute = lookup(ForgeRegistries.ATTRIBUTES.getValue(rl(json, "attribute")), "attribute", json);
                amount = GsonHelper.m_144784_(json, "amount");
                // Any operation name other than the two multiply forms, misspellings included,
                // falls back to addition.
                op = switch (GsonHelper.m_13851_(json, "operation", "addition").toLowerCase(Locale.ROOT)) {
                    case "multiply_base" -> AttributeModifier.Operation.MULTIPLY_BASE;
                    case "multiply_total" -> AttributeModifier.Operation.MULTIPLY_TOTAL;
                    default -> AttributeModifier.Operation.ADDITION;
                };
            }
            case EFFECT -> effect = lookup(ForgeRegistries.MOB_EFFECTS.getValue(rl(json, "effect")), "effect", json);
            case EQUIPMENT -> {
                // An unknown slot name throws IllegalArgumentException here. That is a
                // RuntimeException, so the loader handles it like the parse errors.
                slot = EquipmentSlot.m_20747_(GsonHelper.m_13906_(json, "slot"));
                List<Item> list = new ArrayList<>();
                // Unparseable or unregistered item ids are dropped silently; the parse fails only
                // when no item is valid.
                for (String name : strings(json, "items")) {
                    ResourceLocation itemId = ResourceLocation.m_135820_(name);
                    if (itemId != null && ForgeRegistries.ITEMS.containsKey(itemId)) {
                        list.add(ForgeRegistries.ITEMS.getValue(itemId));
                    }
                }
                if (list.isEmpty()) {
                    throw new JsonParseException("Equipment modifier needs at least one valid item");
                }
                items = List.copyOf(list);
                // A ladder has exactly as many tiers as its items.
                tiers = items.size();
            }
            case ENCHANT -> {
                // "armor" = any worn piece; otherwise a single slot by name.
                enchantSlot = GsonHelper.m_13851_(json, "slot", "mainhand").toLowerCase(Locale.ROOT);
                List<Enchantment> list = new ArrayList<>();
                for (String name : strings(json, "enchantments")) {
                    ResourceLocation eid = ResourceLocation.m_135820_(name);
                    if (eid != null && ForgeRegistries.ENCHANTMENTS.containsKey(eid)) {
                        list.add(ForgeRegistries.ENCHANTMENTS.getValue(eid));
                    }
                }
                if (list.isEmpty()) {
                    throw new JsonParseException("Enchant modifier needs at least one valid enchantment");
                }
                enchantments = List.copyOf(list);
            }
        }
        return new ModifierDefinition(id, kind, priority, weight, minWave, counters, targets,
                attribute, amount, op, effect, slot, enchantSlot, items, enchantments, tiers, cost);
    }

    /**
     * Reads a required string and parses it as an id, turning an unparseable value into a parse
     * error instead of null.
     */
    private static ResourceLocation rl(JsonObject json, String key) {
        ResourceLocation id = ResourceLocation.m_135820_(GsonHelper.m_13906_(json, key));
        if (id == null) {
            throw new JsonParseException("Invalid id for " + key);
        }
        return id;
    }

    /**
     * Turns a null registry result into an error that quotes the whole JSON object for context.
     */
    private static <T> T lookup(@Nullable T value, String what, JsonObject json) {
        if (value == null) {
            throw new JsonParseException("Unknown " + what + " in " + json);
        }
        return value;
    }

    /**
     * Accepts either an array or a single value, and a missing key gives an empty list. An object
     * or array inside the list makes getAsString throw, failing the parse.
     */
    private static List<String> strings(JsonObject json, String key) {
        List<String> out = new ArrayList<>();
        if (!json.has(key)) {
            return out;
        }
        JsonElement el = json.get(key);
        if (el.isJsonArray()) {
            for (JsonElement e : el.getAsJsonArray()) {
                out.add(e.getAsString());
            }
        } else {
            out.add(el.getAsString());
        }
        return out;
    }

    /** Equipment items sorted cheapest → priciest, by {@link DpRegistry#item}. */
    public List<Item> itemsByPrice() {
        // The list is sorted anew on each call, so price changes in DpRegistry reorder the ladder.
        // Ties keep JSON order because the stream sort is stable.
        return items.stream().sorted(Comparator.comparingDouble(DpRegistry::item)).toList();
    }

    /** Cost per tier. A fixed {@code cost} scales by tier; otherwise each tier is priced
     * from {@link DpRegistry}. Never below 0.01. */
    public double[] tierCosts() {
        double[] out = new double[tiers];
        switch (kind) {
            case ATTRIBUTE -> {
                // Without a fixed cost, the unit is DpRegistry's price for the attribute times the
                // amount. For the multiply operations it is further scaled by a value read from
                // the attribute itself.
                double unit = cost != null ? cost
                        : DpRegistry.attribute(attribute) * amount
                        * (operation == AttributeModifier.Operation.ADDITION ? 1.0 : attribute.m_22082_());
                for (int t = 0; t < tiers; t++) {
                    // Costs are linear in the tier, matching ModifierApplier: unit 0.5 with 3
                    // tiers gives 0.5, 1.0 and 1.5.
                    out[t] = unit * (t + 1);
                }
            }
            case EFFECT -> {
                double unit = cost != null ? cost : DpRegistry.effect(effect);
                for (int t = 0; t < tiers; t++) {
                    out[t] = unit * (t + 1);
                }
            }
            case EQUIPMENT -> {
                List<Item> sorted = itemsByPrice();
                for (int t = 0; t < tiers; t++) {
                    // Without a fixed cost, each tier costs its own item's price rather than a
                    // multiple. Tiers equals the item count, so get(t) stays in range.
                    out[t] = cost != null ? cost * (t + 1) : DpRegistry.item(sorted.get(t));
                }
            }
            case ENCHANT -> {
                double unit = cost != null ? cost
                        : enchantments.stream().mapToDouble(DpRegistry::enchantment).average().orElse(0.15);
                for (int t = 0; t < tiers; t++) {
                    out[t] = unit * (t + 1);
                }
            }
        }
        for (int t = 0; t < tiers; t++) {
            // This also lifts zero or negative units, such as one from a negative attribute
            // amount, which would otherwise price a tier at or below nothing.
            out[t] = Math.max(0.01, out[t]); // a modification always costs something
        }
        return out;
    }

    /** Targets filter: entries are entity ids or {@code #tag}s; empty = any mob. */
    public boolean appliesTo(EntityType<?> type) {
        // With no targets, every entity type matches.
        if (targets.isEmpty()) {
            return true;
        }
        ResourceLocation typeId = ForgeRegistries.ENTITY_TYPES.getKey(type);
        for (String t : targets) {
            if (t.startsWith("#")) {
                // A "#" entry names an entity-type tag; an unparseable tag is skipped rather than
                // failing.
                ResourceLocation tag = ResourceLocation.m_135820_(t.substring(1));
                if (tag != null && type.m_204039_(TagKey.m_203882_(Registries.f_256939_, tag))) {
                    return true;
                }
            } else if (typeId != null && typeId.toString().equals(t)) {
                return true;
            }
        }
        return false;
    }

    /** Equipment-kind: the slot name this modifier provides ("mainhand", …). */
    @Nullable
    public String providesSlot() {
        // Returns null for every other kind, and also when an equipment definition has no slot.
        return kind == Kind.EQUIPMENT && slot != null ? slot.m_20751_() : null;
    }

    /** Enchant-kind: the slot name it requires to have gear. */
    @Nullable
    public String requiresSlot() {
        // The value may be "armor", which ModifierApplier treats as any worn armor piece rather
        // than a single slot.
        return kind == Kind.ENCHANT ? enchantSlot : null;
    }

}
