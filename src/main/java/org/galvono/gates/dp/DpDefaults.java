/*
 * Fills five insertion-ordered tables of built-in Danger Point prices, one per DpRegistry section,
 * from a static initializer that uses one small helper per table. DpRegistry copies these tables
 * into its explicit values when it writes a fresh data file. Its lookups also fall back to them by
 * string key when no explicit price exists, before trying an automatic formula. Entity and item
 * entries are whole prices, attribute entries are per point, and effect and enchantment entries
 * are per level.
 */
package org.galvono.gates.dp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Built-in Danger Point prices, keyed by resource location string. They seed {@code dp_values.json} when
 * it does not exist yet, and are used as the built-in value for anything the file does not list.
 */
public final class DpDefaults {

    /**
     * No instances; the class only holds the static tables below.
     */
    private DpDefaults() {}

    /**
     * Maps an entity type id to the DP of one mob. LinkedHashMap keeps the order of the static
     * block. The map is public and mutable, so anything put into it at runtime also changes the
     * fallback that DpRegistry reads.
     */
    public static final Map<String, Double> ENTITIES = new LinkedHashMap<>();
    public static final Map<String, Double> ITEMS = new LinkedHashMap<>();
    public static final Map<String, Double> ATTRIBUTES = new LinkedHashMap<>();
    /**
     * Maps an effect id to DP per level, read by DpRegistry.effect and DpRegistry.fallback when
     * the file has no entry.
     */
    public static final Map<String, Double> EFFECTS = new LinkedHashMap<>();
    public static final Map<String, Double> ENCHANTMENTS = new LinkedHashMap<>();

    /**
     * Each helper builds the key as "minecraft:" plus the given path, so every built-in entry
     * lands in that namespace, and a repeated id replaces the earlier value. The helpers need the
     * maps above to exist already, which holds because static field initializers run in textual
     * order before the static block.
     */
    private static void e(String id, double v) { ENTITIES.put("minecraft:" + id, v); }
    private static void i(String id, double v) { ITEMS.put("minecraft:" + id, v); }
    private static void a(String id, double v) { ATTRIBUTES.put("minecraft:" + id, v); }
    private static void ef(String id, double v) { EFFECTS.put("minecraft:" + id, v); }
    private static void en(String id, double v) { ENCHANTMENTS.put("minecraft:" + id, v); }

    static {
        // --- Entities (DP of one mob) ----------------------------------------------------------------
        e("zombie", 1.0);
        // DpRegistry.builtinOrAutoEntity returns entity prices as they stand, so threatDp,
        // minimumEntity and the boss multiplier do not touch any id listed in this table.
        e("zombie_villager", 1.0);
        e("husk", 1.1);
        e("drowned", 1.3);
        e("skeleton", 1.3);
        e("stray", 1.5);
        e("spider", 1.0);
        e("cave_spider", 1.3);
        e("creeper", 2.0);
        e("slime", 1.0);
        e("magma_cube", 1.5);

        e("witch", 3.0);
        e("enderman", 3.5);
        e("endermite", 0.6);
        e("silverfish", 0.5);

        // --- Nether mobs ---------------------------------------------------------------------------
        e("blaze", 3.0);
        e("ghast", 5.0);
        e("wither_skeleton", 4.0);
        e("piglin", 1.5);
        e("piglin_brute", 6.0);
        e("zombified_piglin", 1.5);
        e("hoglin", 4.0);
        e("zoglin", 4.5);

        // --- Raid mobs -----------------------------------------------------------------------------
        e("pillager", 2.0);
        e("vindicator", 3.5);
        e("evoker", 7.0);
        e("vex", 1.5);
        e("ravager", 12.0);
        e("illusioner", 6.0);

        e("phantom", 2.0);
        e("guardian", 3.0);
        e("elder_guardian", 25.0);
        e("shulker", 4.0);
        e("warden", 60.0);
        e("wither", 80.0);
        // This is a flat value: bossMultiplier is applied only inside threatDp, which is not
        // reached for listed ids.
        e("ender_dragon", 250.0);

        e("iron_golem", 8.0);
        e("snow_golem", 0.5);
        e("wolf", 1.0);
        e("polar_bear", 3.0);
        e("bee", 0.5);
        e("llama", 1.0);
        e("giant", 20.0);
        e("goat", 0.8);
        e("panda", 1.0);

        // --- Items (DP of one item) ----------------------------------------------------------------
        i("bow", 0.5);
        i("crossbow", 0.6);
        i("shield", 0.3);
        i("trident", 1.2);
        i("totem_of_undying", 3.0);
        i("elytra", 0.5);
        // A zero entry still counts as listed, so builtinOrAutoItem returns 0 here instead of
        // calling autoItem.
        i("carved_pumpkin", 0.0);

        // --- Attributes (DP per point of the attribute's value) ------------------------------------
        a("generic.max_health", 0.05);
        // These are priced per point of modifier amount: in DpRegistry.autoItem, an ADDITION
        // modifier of 2 on an attribute whose registry id is this key adds 2 × 0.1 = 0.2 DP.
        a("generic.armor", 0.1);
        a("generic.armor_toughness", 0.15);
        a("generic.attack_damage", 0.15);
        a("generic.movement_speed", 4.0);
        a("generic.knockback_resistance", 1.0);
        a("generic.attack_knockback", 0.2);
        a("generic.follow_range", 0.01);
        a("generic.flying_speed", 2.0);
        // Zero entries hold these attributes at 0, while attributes missing from this table get
        // 0.05 per point from DpRegistry.attribute.
        a("generic.attack_speed", 0.0);
        a("generic.luck", 0.0);

        // --- Mob effects (DP per level) ------------------------------------------------------------
        // Negative effects (not listed here) cost nothing; see DpRegistry.effect().
        ef("speed", 0.4);
        ef("strength", 0.8);
        ef("resistance", 1.0);
        ef("regeneration", 0.6);
        ef("fire_resistance", 0.3);
        ef("invisibility", 1.2);
        ef("absorption", 0.3);
        ef("jump_boost", 0.1);
        ef("slow_falling", 0.2);
        ef("water_breathing", 0.2);
        ef("health_boost", 0.5);
        ef("haste", 0.1);
        // Listing an effect at 0 keeps DpRegistry.effect from falling back to unknownEffect for
        // it.
        ef("night_vision", 0.0);
        ef("dolphins_grace", 0.2);

        // --- Enchantments (DP per level) -----------------------------------------------------------
        en("sharpness", 0.15);
        // DpRegistry.stack multiplies this price by the enchantment's value on the stack, so an
        // entry priced 0.15 at level 5 adds 0.75 DP.
        en("smite", 0.08);
        en("bane_of_arthropods", 0.05);
        en("fire_aspect", 0.3);
        en("knockback", 0.1);
        en("sweeping", 0.0);
        en("looting", 0.0);
        en("power", 0.18);
        en("punch", 0.1);
        en("flame", 0.3);
        en("infinity", 0.0);
        en("multishot", 0.3);
        en("piercing", 0.15);
        en("quick_charge", 0.1);
        en("protection", 0.15);
        en("fire_protection", 0.1);
        en("blast_protection", 0.1);
        en("projectile_protection", 0.1);
        en("thorns", 0.3);
        en("feather_falling", 0.05);
        en("respiration", 0.0);
        en("aqua_affinity", 0.0);
        en("depth_strider", 0.05);
        en("frost_walker", 0.0);
        en("soul_speed", 0.0);
        en("swift_sneak", 0.0);
        // Each zero here is a listed value, so DpRegistry.enchantment returns 0 rather than
        // falling through to autoEnchantment's rarity-based price.
        en("unbreaking", 0.0);
        en("mending", 0.0);
        en("efficiency", 0.0);
        en("silk_touch", 0.0);
        en("fortune", 0.0);
        en("impaling", 0.1);
        en("riptide", 0.0);
        en("loyalty", 0.0);
        en("channeling", 0.2);
    }
}
