/*
 * Resolves Danger Point prices for entity types, items, item stacks, attributes, mob effects and
 * enchantments. It layers explicit values from a JSON file over the DpDefaults tables, and those
 * over formulas driven by tunables from the file's auto block. load fills one sorted map per
 * Section and the tunables; set edits those maps in memory, and save writes them back, so edits
 * reach disk only through save. The lookups entity, item, attribute, effect and enchantment each
 * try the explicit, built-in and automatic layers in that order, and stack, fallback and effective
 * build on them. load, save, set, explicit, explicitValues and autoEntity are synchronized on the
 * class.
 */
package org.galvono.gates.dp;

import com.google.common.collect.Multimap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.Tags;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Loads and holds Danger Point prices. Three layers, in order of precedence:
 *
 * <ol>
 *   <li>The JSON data file at <code>config/gates/dp_values.json</code>, which is written from
 *       {@link DpDefaults} when missing and holds the explicit prices.</li>
 *   <li>The built-in values in {@link DpDefaults}.</li>
 *   <li>Automatic prices computed from default attributes, attribute modifiers, effect category and
 *       enchantment rarity for anything not listed. Never written to disk.</li>
 * </ol>
 */
public final class DpRegistry {

    /** Sections of the data file, keyed by their JSON object name. */
    public enum Section {
        ENTITIES("entities"),
        ITEMS("items"),
        ATTRIBUTES("attributes"),
        EFFECTS("effects"),
        ENCHANTMENTS("enchantments");

        /**
         * This is the name of the JSON object holding the section, used by both load and save.
         */
        public final String key;

        Section(String key) { this.key = key; }

        /**
         * Scans the constants linearly and returns null for an unknown key, so callers must check
         * the result.
         */
        public static Section byKey(String key) {
            for (Section s : values()) if (s.key.equals(key)) return s;
            return null;
        }
    }

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Holds explicit prices per section. Each inner TreeMap is created once in the static block
     * and afterwards only edited or cleared, so the Section-to-map entries stay fixed and save
     * writes ids in sorted order.
     */
    private static final Map<Section, Map<ResourceLocation, Double>> VALUES = new HashMap<>();
    /**
     * Holds rounded autoEntity results by entity id. load empties it because the tunables may
     * change, and set empties it too.
     */
    private static final Map<ResourceLocation, Double> AUTO_ENTITY_CACHE = new HashMap<>();

    /**
     * Set at the start of load and never reset, so the lazy load in explicit, explicitValues and
     * set runs at most once unless load is called directly.
     */
    private static boolean loaded;

    // --- auto formula tunables, read from the file's "auto" block ---
    private static double threatScale = 1.0;
    private static double threatExponent = 0.8;
    private static double bossMultiplier = 1.5;
    private static double unknownEffect = 0.5;
    private static double minimumEntity = 0.5;
    private static double enchantCommon = 0.15;
    private static double enchantUncommon = 0.2;
    private static double enchantRare = 0.3;
    private static double enchantVeryRare = 0.45;

    static {
        for (Section s : Section.values()) VALUES.put(s, new TreeMap<>());
    }

    private DpRegistry() {}

    /**
     * Resolved on each call against Forge's config directory; load, writeDefaults and save all use
     * it.
     */
    public static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("gates").resolve("dp_values.json");
    }

    /** Reloads from disk, writing the defaults first if the file does not exist. */
    public static synchronized void load() {
        // Marked before reading, so an unreadable file still leaves loaded true and later lookups
        // do not retry.
        loaded = true;
        for (Map<ResourceLocation, Double> m : VALUES.values()) m.clear();
        AUTO_ENTITY_CACHE.clear();

        Path file = file();
        // A missing file is written from DpDefaults and then read back like any existing file.
        if (!Files.exists(file)) writeDefaults();

        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
            for (Section s : Section.values()) {
                if (!root.has(s.key)) continue;
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject(s.key).entrySet()) {
                    // Keys for which m_135820_ yields null, and values that are objects, arrays or
                    // JSON null, are skipped one entry at a time.
                    ResourceLocation id = ResourceLocation.m_135820_(e.getKey());
                    if (id == null || !e.getValue().isJsonPrimitive()) continue;
                    // getAsDouble throws on a primitive that does not parse as a number. The catch
                    // below then ends the read, keeping the entries already stored and leaving the
                    // rest to the built-in and automatic layers.
                    VALUES.get(s).put(id, e.getValue().getAsDouble());
                }
            }
            if (root.has("auto")) {
                JsonObject auto = root.getAsJsonObject("auto");
                threatScale = num(auto, "threat_scale", threatScale);
                threatExponent = num(auto, "threat_exponent", threatExponent);
                bossMultiplier = num(auto, "boss_multiplier", bossMultiplier);
                unknownEffect = num(auto, "unknown_effect_per_level", unknownEffect);
                minimumEntity = num(auto, "minimum_entity", minimumEntity);
                enchantCommon = num(auto, "enchant_common_per_level", enchantCommon);
                enchantUncommon = num(auto, "enchant_uncommon_per_level", enchantUncommon);
                enchantRare = num(auto, "enchant_rare_per_level", enchantRare);
                enchantVeryRare = num(auto, "enchant_very_rare_per_level", enchantVeryRare);
            }
            LOGGER.info("Loaded DP values from {}", file);
        } catch (IOException | RuntimeException ex) {
            LOGGER.error("Could not read {}, using built-in DP values", file, ex);
        }
    }

    private static double num(JsonObject o, String key, double def) {
        // A present key must parse as a number, or getAsDouble throws into load's catch.
        return o.has(key) ? o.get(key).getAsDouble() : def;
    }

    private static void writeDefaults() {
        // Replaces the in-memory explicit values with the full built-in tables, so the new file
        // lists every DpDefaults entry.
        for (Section s : Section.values()) VALUES.get(s).clear();
        put(Section.ENTITIES, DpDefaults.ENTITIES);
        put(Section.ITEMS, DpDefaults.ITEMS);
        put(Section.ATTRIBUTES, DpDefaults.ATTRIBUTES);
        put(Section.EFFECTS, DpDefaults.EFFECTS);
        put(Section.ENCHANTMENTS, DpDefaults.ENCHANTMENTS);
        save();
    }

    private static void put(Section s, Map<String, Double> values) {
        // Each string key goes through the ResourceLocation constructor, and a repeated key
        // overwrites the earlier value.
        values.forEach((k, v) -> VALUES.get(s).put(new ResourceLocation(k), v));
    }

    public static synchronized void save() {
        JsonObject root = new JsonObject();
        // _comment matches no Section key and is not auto, so load ignores it.
        root.addProperty("_comment", "Danger Point prices. entities/items: DP of one mob or item. "
                + "attributes: DP per point. effects/enchantments: DP per level. "
                + "Anything missing is priced automatically from its stats.");
        for (Section s : Section.values()) {
            JsonObject obj = new JsonObject();
            VALUES.get(s).forEach((k, v) -> obj.addProperty(k.toString(), v));
            root.add(s.key, obj);
        }
        // The current tunables are written back, so a save keeps the values read from the file and
        // adds any keys that were missing.
        JsonObject auto = new JsonObject();
        auto.addProperty("threat_scale", threatScale);
        auto.addProperty("threat_exponent", threatExponent);
        auto.addProperty("boss_multiplier", bossMultiplier);
        auto.addProperty("unknown_effect_per_level", unknownEffect);
        auto.addProperty("minimum_entity", minimumEntity);
        auto.addProperty("enchant_common_per_level", enchantCommon);
        auto.addProperty("enchant_uncommon_per_level", enchantUncommon);
        auto.addProperty("enchant_rare_per_level", enchantRare);
        auto.addProperty("enchant_very_rare_per_level", enchantVeryRare);
        root.add("auto", auto);

        try {
            // Creates the gates folder on first save. An I/O failure is only logged, and the
            // in-memory values are left as they are.
            Files.createDirectories(file().getParent());
            try (Writer w = Files.newBufferedWriter(file(), StandardCharsets.UTF_8)) {
                GSON.toJson(root, w);
            }
        } catch (IOException ex) {
            LOGGER.error("Could not write {}", file(), ex);
        }
    }

    /** Sets one explicit price, or removes it (null). */
    public static synchronized void set(Section section, ResourceLocation id, @Nullable Double value) {
        // Loads first so the edit lands on top of the file's values instead of being wiped by a
        // later lazy load.
        if (!loaded) load();
        if (value == null) VALUES.get(section).remove(id);
        else VALUES.get(section).put(id, Math.max(0, value));
        AUTO_ENTITY_CACHE.clear();
    }

    /** @return the explicitly-set price for an ID, or null if none. */
    @Nullable
    public static synchronized Double explicit(Section section, ResourceLocation id) {
        if (!loaded) load();
        return VALUES.get(section).get(id);
    }

    /** Every explicitly-set price in one section. */
    public static synchronized Map<ResourceLocation, Double> explicitValues(Section section) {
        if (!loaded) load();
        // Returns a copy in the TreeMap's sorted order; changes to the copy do not reach the
        // registry.
        return new LinkedHashMap<>(VALUES.get(section));
    }

    /** DP of one instance of this entity type. */
    public static double entity(EntityType<?> type) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        // A type with a null id, or with no explicit entry, goes straight to builtinOrAutoEntity.
        Double v = id == null ? null : explicit(Section.ENTITIES, id);
        return v != null ? v : builtinOrAutoEntity(type);
    }

    /**
     * The built-in table value if this entity is one of the ones defaulted in {@link DpDefaults}, otherwise
     * the automatic formula.
     */
    public static double builtinOrAutoEntity(EntityType<?> type) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        // Looks up by the id's string form because DpDefaults keys are strings. This skips the
        // file, so removing an explicit entry falls back to the built-in value.
        return id != null && DpDefaults.ENTITIES.containsKey(id.toString())
                ? DpDefaults.ENTITIES.get(id.toString()) : autoEntity(type);
    }

    /** Scaling formula for entities with no explicit price. Cached in memory, never written to disk. */
    public static synchronized double autoEntity(EntityType<?> type) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        // A cached value skips the formula. Types without an id are recomputed on every call.
        if (id != null && AUTO_ENTITY_CACHE.containsKey(id)) return AUTO_ENTITY_CACHE.get(id);

        // A type that m_22301_ rejects gets minimumEntity. For the rest, the threatDp result is
        // floored at minimumEntity, and the boss flag comes from m_204039_ with
        // Tags.EntityTypes.BOSSES.
        double dp = minimumEntity;
        if (DefaultAttributes.m_22301_(type)) {
            dp = Math.max(minimumEntity, threatDp(DefaultAttributes.m_22297_(castLiving(type)), type.m_204039_(Tags.EntityTypes.BOSSES)));
        }
        // Rounds to two decimals: 1.0635 becomes round(106.35) / 100 = 1.06.
        dp = Math.round(dp * 100.0) / 100.0;
        if (id != null) AUTO_ENTITY_CACHE.put(id, dp);
        return dp;
    }

    /**
     * Danger Point estimate from an entity's base combat stats: effective health (health scaled by armor,
     * toughness and knockback resistance) times damage and a clamped speed factor, raised to the
     * configured exponent and scaled; bosses get the boss multiplier.
     */
    public static double threatDp(AttributeSupplier sup, boolean boss) {
        // health is floored at 1, so a missing or zero value still gives a positive threat.
        double health = Math.max(1.0, base(sup, Attributes.f_22276_));
        double effectiveHealth = health
                * (1.0 + base(sup, Attributes.f_22284_) * 0.04 + base(sup, Attributes.f_22285_) * 0.02)
                * (1.0 + Math.min(1.0, base(sup, Attributes.f_22278_)) * 0.25);
        // damage is floored at 3, so the damage / 3 term is at least 1.
        double damage = Math.max(3.0, base(sup, Attributes.f_22281_));
        double speed = base(sup, Attributes.f_22279_);
        // A non-positive speed counts as neutral (factor 1). Otherwise speed / 0.23 is clamped to
        // 0.75–1.5, so a speed of 0.46 gives 1.5 and 0.1 gives 0.75.
        double speedFactor = speed <= 0 ? 1.0 : Math.max(0.75, Math.min(1.5, speed / 0.23));
        // Worked example with default tunables: base values 20 for f_22276_, 2 for f_22284_, 0 for
        // f_22285_ and f_22278_, 3 for f_22281_ and 0.23 for f_22279_ give effectiveHealth 20 ×
        // 1.08 × 1 = 21.6, then threat 1.08 × 1 × 1 = 1.08, and dp = 1.08^0.8 ≈ 1.06.
        double threat = (effectiveHealth / 20.0) * (damage / 3.0) * speedFactor;
        // A negative threat is clamped to 0 first, because Math.pow of a negative base with a
        // fractional exponent returns NaN.
        double dp = threatScale * Math.pow(Math.max(0, threat), threatExponent);
        return boss ? dp * bossMultiplier : dp;
    }

    /** Base max health of an entity type, or 0 if it has no default attributes. */
    public static double maxHealth(EntityType<?> type) {
        return DefaultAttributes.m_22301_(type)
                ? base(DefaultAttributes.m_22297_(castLiving(type)), Attributes.f_22276_) : 0;
    }

    @SuppressWarnings("unchecked")
    private static EntityType<? extends LivingEntity> castLiving(EntityType<?> type) {
        // This is an unchecked generic cast with no runtime check. Both callers reach it only
        // after m_22301_ accepts the type.
        return (EntityType<? extends LivingEntity>) type;
    }

    private static double base(AttributeSupplier sup, Attribute attr) {
        // An attribute that m_22258_ rejects counts as 0 instead of being read.
        return sup.m_22258_(attr) ? sup.m_22253_(attr) : 0;
    }

    public static double item(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        // Same order as entity: the explicit value first, then builtinOrAutoItem for a null id or
        // a missing entry.
        Double v = id == null ? null : explicit(Section.ITEMS, id);
        return v != null ? v : builtinOrAutoItem(item);
    }

    /**
     * The built-in value if this item is in the built-in table, otherwise the automatic price from its
     * attribute modifiers.
     */
    public static double builtinOrAutoItem(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        // An unlisted item is priced from a new ItemStack of it, not from any stack in play.
        return id != null && DpDefaults.ITEMS.containsKey(id.toString())
                ? DpDefaults.ITEMS.get(id.toString()) : autoItem(new ItemStack(item));
    }

    /**
     * Calculated DP of an item from the positive attribute modifiers it gives in its equipment slot.
     * Multiplicative modifiers are converted to points using the attribute's default value.
     */
    public static double autoItem(ItemStack stack) {
        // Only the slot chosen by m_147233_ is read, so modifiers for other slots add nothing.
        EquipmentSlot slot = LivingEntity.m_147233_(stack);
        Multimap<Attribute, AttributeModifier> mods = stack.m_41638_(slot);
        double dp = 0;
        for (Map.Entry<Attribute, AttributeModifier> e : mods.entries()) {
            AttributeModifier m = e.getValue();
            // Zero and negative amounts are skipped, so penalties do not lower the price.
            if (m.m_22218_() <= 0) continue;
            // For non-ADDITION operations, the amount is scaled by the attribute's m_22082_ value
            // before pricing.
            double amount = m.m_22217_() == AttributeModifier.Operation.ADDITION
                    ? m.m_22218_() : m.m_22218_() * e.getKey().m_22082_();
            // Each point goes through attribute(), so explicit and built-in prices apply; an
            // ADDITION of 2 on an attribute priced 0.1 adds 0.2.
            dp += amount * attribute(e.getKey());
        }
        return Math.round(dp * 100.0) / 100.0;
    }

    /** Price an actual ItemStack, including enchantments. */
    public static double stack(ItemStack stack) {
        // A stack for which m_41619_ is true costs 0 before any lookup.
        if (stack.m_41619_()) return 0;
        double dp = item(stack.m_41720_());
        for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.m_44831_(stack).entrySet()) {
            // Each enchantment adds its per-level price times the map's integer value, so 0.15
            // with value 5 adds 0.75. Unlike autoItem, this total is not rounded.
            dp += enchantment(e.getKey()) * e.getValue();
        }
        return dp;
    }

    public static double attribute(Attribute attribute) {
        ResourceLocation id = ForgeRegistries.ATTRIBUTES.getKey(attribute);
        // An unregistered attribute costs 0, even if the file lists an id for it.
        if (id == null) return 0;
        Double v = explicit(Section.ATTRIBUTES, id);
        if (v != null) return v;
        Double d = DpDefaults.ATTRIBUTES.get(id.toString());
        // An attribute listed in neither the file nor DpDefaults costs 0.05 per point.
        return d != null ? d : 0.05;
    }

    public static double effect(MobEffect effect) {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        if (id == null) return 0;
        Double v = explicit(Section.EFFECTS, id);
        if (v != null) return v;
        Double d = DpDefaults.EFFECTS.get(id.toString());
        if (d != null) return d;
        // An effect listed nowhere costs unknownEffect per level when m_19486_ is true, and 0
        // otherwise.
        return effect.m_19486_() ? unknownEffect : 0;
    }

    public static double enchantment(Enchantment enchantment) {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        if (id == null) return 0;
        Double v = explicit(Section.ENCHANTMENTS, id);
        if (v != null) return v;
        Double d = DpDefaults.ENCHANTMENTS.get(id.toString());
        return d != null ? d : autoEnchantment(enchantment);
    }

    private static double autoEnchantment(Enchantment enchantment) {
        // An enchantment for which m_6589_ is true costs 0. Otherwise m_44699_ selects one of the
        // four rarity tunables, and the switch covers all four constants without a default.
        if (enchantment.m_6589_()) return 0;
        return switch (enchantment.m_44699_()) {
            case COMMON -> enchantCommon;
            case UNCOMMON -> enchantUncommon;
            case RARE -> enchantRare;
            case VERY_RARE -> enchantVeryRare;
        };
    }

    /**
     * The built-in value if there is one, otherwise the automatic value - regardless of whether the
     * specific ID has been explicitly edited.
     */
    public static double fallback(Section section, ResourceLocation id) {
        // This skips the explicit layer. Entities and items missing from their registry give 0,
        // while attributes give the built-in value or 0.05 even when unregistered.
        String key = id.toString();
        return switch (section) {
            case ENTITIES -> ForgeRegistries.ENTITY_TYPES.containsKey(id)
                    ? builtinOrAutoEntity(ForgeRegistries.ENTITY_TYPES.getValue(id)) : 0;
            case ITEMS -> ForgeRegistries.ITEMS.containsKey(id)
                    ? builtinOrAutoItem(ForgeRegistries.ITEMS.getValue(id)) : 0;
            case ATTRIBUTES -> DpDefaults.ATTRIBUTES.getOrDefault(key, 0.05);
            // getOrDefault evaluates its default argument first, so the registry lookup runs even
            // when a built-in value exists; its result is used only when the key is missing.
            case EFFECTS -> DpDefaults.EFFECTS.getOrDefault(key,
                    ForgeRegistries.MOB_EFFECTS.containsKey(id)
                    && ForgeRegistries.MOB_EFFECTS.getValue(id).m_19486_() ? unknownEffect : 0);
            case ENCHANTMENTS -> DpDefaults.ENCHANTMENTS.getOrDefault(key,
                    ForgeRegistries.ENCHANTMENTS.containsKey(id)
                    ? autoEnchantment(ForgeRegistries.ENCHANTMENTS.getValue(id)) : 0);
        };
    }

    /** The current effective value: explicit if present, otherwise the built-in or automatic value. */
    public static double effective(Section section, ResourceLocation id) {
        // A registered id goes through the full lookup. An id missing from its registry can still
        // carry an explicit value from the file, which orZero returns, and gives 0 otherwise.
        return switch (section) {
            case ENTITIES -> ForgeRegistries.ENTITY_TYPES.containsKey(id)
                    ? entity(ForgeRegistries.ENTITY_TYPES.getValue(id)) : orZero(section, id);
            case ITEMS -> ForgeRegistries.ITEMS.containsKey(id)
                    ? item(ForgeRegistries.ITEMS.getValue(id)) : orZero(section, id);
            case ATTRIBUTES -> ForgeRegistries.ATTRIBUTES.containsKey(id)
                    ? attribute(ForgeRegistries.ATTRIBUTES.getValue(id)) : orZero(section, id);
            case EFFECTS -> ForgeRegistries.MOB_EFFECTS.containsKey(id)
                    ? effect(ForgeRegistries.MOB_EFFECTS.getValue(id)) : orZero(section, id);
            case ENCHANTMENTS -> ForgeRegistries.ENCHANTMENTS.containsKey(id)
                    ? enchantment(ForgeRegistries.ENCHANTMENTS.getValue(id)) : orZero(section, id);
        };
    }

    private static double orZero(Section section, ResourceLocation id) {
        // This goes through explicit, so it can trigger the first load.
        Double v = explicit(section, id);
        return v == null ? 0 : v;
    }
}
