/*
 * Declares every tunable of the mod through one shared ForgeConfigSpec builder, running in a
 * single static initializer, and records each value as an Entry with its dotted key, kind, comment
 * and limits. Other code can then list, look up, read and set any value by text. The static block
 * pushes a section, defines its values through the typed helpers, which also append to ENTRIES and
 * build keys from the current section, then pops it. SPEC is built only after all sections. set
 * parses raw text by the entry's Kind, checks it and saves it, and the accessors below turn
 * list-valued settings into numbers with fallbacks.
 */
package org.galvono.gates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;

import net.minecraftforge.common.ForgeConfigSpec;

import org.galvono.gates.gate.GateDifficulty;
import org.galvono.gates.wave.DpMath;

/**
 * All tunables of the mod, flat in one set but grouped into named sections by their key prefix
 * ({@code "general.wavesPerSession"}).
 */
public final class GatesConfig {

    /** Value type of an entry; decides how {@link #set} parses raw text. */
    public enum Kind { INT, DOUBLE, BOOL, ENUM, STRING, STRING_LIST }

    /**
     * Constant names are the text that set matches case-insensitively and that defineEnum stores,
     * so renaming a constant changes which written values are accepted.
     */
    public enum DifficultyMode { AUTO, EASY, NORMAL, HARD, HARDCORE, CUSTOM }
    public enum CraftedGateMode { BIOME, RANDOM, FIXED }
    public enum LeftoverMode { HAZARD_THEN_ROLLOVER, ROLLOVER, HAZARD }
    public enum ChestLootSource { MODDED_FIRST, MODDED, ALL, NONE }
    public enum NumbersMode { ALWAYS, CREATIVE, NEVER }

    /** One configurable value with its key, comment and limits. */
    public record Entry(String key, String comment, Kind kind, ForgeConfigSpec.ConfigValue<?> value,
                        double min, double max, Class<? extends Enum<?>> enumClass) {
        /**
         * Renders the current value as text; list values are joined with ", ", which set's
         * STRING_LIST branch splits on commas and trims back into the same list.
         */
        @SuppressWarnings("unchecked")
        public String valueAsString() {
            Object v = value.get();
            if (v instanceof List<?> list) {
                // Example: the stage cooldown default ["6","8","10"] becomes "6, 8, 10".
                return String.join(", ", list.stream().map(String::valueOf).toList());
            }
            // Numbers, booleans, enums and strings use String.valueOf, so an enum shows its
            // constant name, which set's ENUM branch accepts again.
            return String.valueOf(v);
        }
    }

    /**
     * Filled by the typed helpers while the static block runs, in declaration order. It is
     * declared before that block, so it already exists when the first helper adds to it. entries,
     * entry and snapshot all read it.
     */
    private static final List<Entry> ENTRIES = new ArrayList<>();
    /**
     * Every helper calls comment() and then a define on this builder, so each comment attaches to
     * the value defined right after it. push and pop nest the defines into sections.
     */
    private static final ForgeConfigSpec.Builder B = new ForgeConfigSpec.Builder();
    /**
     * The section currently open on the builder, used by key() to prefix names. pop resets it to
     * empty, so only one level of nesting is tracked.
     */
    private static String section = "";

    // === general === (session flow of every gate)
    public static final ForgeConfigSpec.IntValue WAVES_PER_SESSION;
    public static final ForgeConfigSpec.IntValue STAGES_PER_WAVE;
    /**
     * Stored as strings and read through stageCooldownSeconds, which parses one entry per call.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> STAGE_COOLDOWNS;
    public static final ForgeConfigSpec.IntValue OPENING_TICKS;
    public static final ForgeConfigSpec.IntValue ARENA_RADIUS;
    public static final ForgeConfigSpec.IntValue LEASH_RADIUS;
    public static final ForgeConfigSpec.IntValue FAIL_TIMEOUT_SECONDS;
    public static final ForgeConfigSpec.DoubleValue FAIL_DP_PENALTY;
    public static final ForgeConfigSpec.IntValue MOB_CAP;
    public static final ForgeConfigSpec.IntValue MAX_ENEMIES_PER_STAGE;
    public static final ForgeConfigSpec.IntValue SPAWNS_PER_SECOND;
    public static final ForgeConfigSpec.IntValue GLOW_AFTER_SECONDS;
    public static final ForgeConfigSpec.IntValue GLOW_STRAGGLER_COUNT;
    public static final ForgeConfigSpec.BooleanValue PREVENT_SUN_BURN;
    public static final ForgeConfigSpec.DoubleValue EQUIPMENT_DROP_CHANCE;
    public static final ForgeConfigSpec.BooleanValue ALLOW_PEACEFUL;
    /**
     * AUTO and the five fixed modes select a row of the difficulty section below.
     */
    public static final ForgeConfigSpec.EnumValue<DifficultyMode> DIFFICULTY_MODE;
    public static final ForgeConfigSpec.DoubleValue GEAR_DP_FACTOR;
    public static final ForgeConfigSpec.DoubleValue GEAR_ITEM_DP_CAP;
    public static final ForgeConfigSpec.EnumValue<CraftedGateMode> CRAFTED_GATE_MODE;
    public static final ForgeConfigSpec.ConfigValue<String> CRAFTED_GATE_TYPE;
    public static final ForgeConfigSpec.IntValue EDITOR_PERMISSION;
    public static final ForgeConfigSpec.IntValue SETTINGS_PERMISSION;
    public static final ForgeConfigSpec.EnumValue<NumbersMode> SHOW_DANGER_POINTS;

    // === difficulty === Wave Start DP = (Previous Wave Final DP * carryOver) + startingBase
    public static final ForgeConfigSpec.DoubleValue EASY_CARRY;
    public static final ForgeConfigSpec.DoubleValue EASY_BONUS;
    public static final ForgeConfigSpec.DoubleValue EASY_BASE;
    public static final ForgeConfigSpec.DoubleValue NORMAL_CARRY;
    public static final ForgeConfigSpec.DoubleValue NORMAL_BONUS;
    public static final ForgeConfigSpec.DoubleValue NORMAL_BASE;
    public static final ForgeConfigSpec.DoubleValue HARD_CARRY;
    public static final ForgeConfigSpec.DoubleValue HARD_BONUS;
    public static final ForgeConfigSpec.DoubleValue HARD_BASE;
    public static final ForgeConfigSpec.DoubleValue HARDCORE_CARRY;
    public static final ForgeConfigSpec.DoubleValue HARDCORE_BONUS;
    public static final ForgeConfigSpec.DoubleValue HARDCORE_BASE;
    public static final ForgeConfigSpec.DoubleValue CUSTOM_CARRY;
    public static final ForgeConfigSpec.DoubleValue CUSTOM_BONUS;
    public static final ForgeConfigSpec.DoubleValue CUSTOM_BASE;

    // === spawner === the spend AI
    public static final ForgeConfigSpec.DoubleValue STAGE_GROWTH;
    public static final ForgeConfigSpec.DoubleValue MAX_STAGE_DP;
    /**
     * Entries have the form "pool=minimum" and are parsed by minSpendThresholds on each call.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MIN_SPEND_THRESHOLDS;
    public static final ForgeConfigSpec.DoubleValue ENEMY_INFLATION;
    public static final ForgeConfigSpec.DoubleValue MODIFIER_INFLATION;
    public static final ForgeConfigSpec.DoubleValue UNIT_SHARE;
    public static final ForgeConfigSpec.DoubleValue MODIFIER_SHARE;
    public static final ForgeConfigSpec.DoubleValue WILDCARD_SHARE;
    public static final ForgeConfigSpec.IntValue MAX_WILDCARDS;
    public static final ForgeConfigSpec.IntValue MAX_MODIFIERS_PER_ENEMY;
    public static final ForgeConfigSpec.DoubleValue MIN_WAVE_DP_OVERRIDE;
    public static final ForgeConfigSpec.DoubleValue MAX_ENEMY_SHARE;
    /**
     * Read through priorityWeights, which keeps a built-in default for any missing or unparseable
     * position.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> PRIORITY_WEIGHTS;
    public static final ForgeConfigSpec.DoubleValue ADAPT_THRESHOLD;
    public static final ForgeConfigSpec.DoubleValue ADAPT_BOOST;
    public static final ForgeConfigSpec.EnumValue<LeftoverMode> LEFTOVER_MODE;
    public static final ForgeConfigSpec.DoubleValue HAZARD_COST;
    public static final ForgeConfigSpec.IntValue MAX_HAZARDS;
    public static final ForgeConfigSpec.IntValue HAZARD_SECONDS;
    public static final ForgeConfigSpec.DoubleValue HAZARD_RADIUS;

    // === performance === bonus / penalty DP after each stage
    public static final ForgeConfigSpec.DoubleValue PAR_BASE;
    public static final ForgeConfigSpec.DoubleValue PAR_PER_DP;
    public static final ForgeConfigSpec.DoubleValue FAST_RATIO;
    public static final ForgeConfigSpec.DoubleValue SLOW_RATIO;
    public static final ForgeConfigSpec.DoubleValue HEAVY_DAMAGE;
    public static final ForgeConfigSpec.IntValue HEAVY_BLOCKS;
    public static final ForgeConfigSpec.DoubleValue BONUS_MIN;
    public static final ForgeConfigSpec.DoubleValue BONUS_MAX;
    public static final ForgeConfigSpec.DoubleValue PENALTY_MIN;
    public static final ForgeConfigSpec.DoubleValue PENALTY_MAX;

    // === rewards === of every cleared wave
    public static final ForgeConfigSpec.IntValue REWARD_BASE_ROLLS;
    public static final ForgeConfigSpec.DoubleValue REWARD_DP_PER_ROLL;
    public static final ForgeConfigSpec.IntValue REWARD_MAX_ROLLS;
    public static final ForgeConfigSpec.DoubleValue XP_PER_DP;
    public static final ForgeConfigSpec.IntValue SESSION_BONUS_ROLLS;

    // === gate === block behaviour and rituals
    public static final ForgeConfigSpec.DoubleValue UNLOCKED_HARDNESS;
    public static final ForgeConfigSpec.IntValue RECHARGE_TICKS;
    public static final ForgeConfigSpec.IntValue RESET_TICKS_PER_CHARGE;
    public static final ForgeConfigSpec.IntValue PEDESTAL_DISTANCE;
    public static final ForgeConfigSpec.BooleanValue BANG_WHEN_NEAR;
    public static final ForgeConfigSpec.DoubleValue EXPLOSION_BLOCK_DAMAGE;

    // === worldgen ===
    public static final ForgeConfigSpec.BooleanValue WORLDGEN_ENABLED;
    public static final ForgeConfigSpec.DoubleValue WORLDGEN_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> WORLDGEN_DIMENSION_BLACKLIST;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> WORLDGEN_BIOME_BLACKLIST;

    // === mobs === mobs from other mods
    public static final ForgeConfigSpec.BooleanValue MOD_MOBS_FROM_BIOMES;
    public static final ForgeConfigSpec.IntValue MOD_MOB_WEIGHT;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOD_MOB_BLACKLIST;

    // === lootBags === treasure bags for cleared waves
    public static final ForgeConfigSpec.BooleanValue BAGS_ENABLED;
    public static final ForgeConfigSpec.BooleanValue BAGS_PER_PLAYER;
    /**
     * This and the other per-tier lists are kept as strings, in the form perTier reads: one entry
     * per bag tier, with the last entry repeated.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BAG_TIER_DP;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BAG_EXTRA_DRAWS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BAG_GEAR_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BAG_GEAR_MAX_DP;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BAG_GEAR_ENCHANT;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BAG_CHEST_CHANCE;
    public static final ForgeConfigSpec.EnumValue<ChestLootSource> BAG_CHEST_SOURCE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BAG_BLACKLIST;

    /** Built after all entries are declared. */
    public static final ForgeConfigSpec SPEC;

    private GatesConfig() {}

    /** All entries in declaration order, read-only. */
    public static List<Entry> entries() {
        // Returns a read-only view of the same list rather than a copy, so callers cannot add or
        // remove entries.
        return Collections.unmodifiableList(ENTRIES);
    }

    /**
     * Linear search on the full dotted key, case-sensitive, for example "spawner.hazardCost". It
     * returns null for an unknown key, so callers must check before passing the result to set.
     */
    public static Entry entry(String key) {
        for (Entry e : ENTRIES) if (e.key.equals(key)) return e;
        return null;
    }

    /** Sets a value from raw text: returns null on success, message on error. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String set(Entry entry, String raw) {
        // raw must not be null: the trim runs before the try, so a null is not turned into an
        // error message.
        String text = raw.trim();
        try {
            switch (entry.kind) {
                case INT -> {
                    // Text such as "1.5" or "" makes parseInt throw, which is caught below and
                    // reported as "not a number".
                    int v = Integer.parseInt(text);
                    // min and max are stored as doubles and compared against the int. The message
                    // casts them back, so mobCap with "0" gives "out of range 1..512".
                    if (v < entry.min || v > entry.max) {
                        return "out of range " + (int) entry.min + ".." + (int) entry.max;
                    }
                    ((ForgeConfigSpec.IntValue) entry.value).set(v);
                }
                case DOUBLE -> {
                    double v = Double.parseDouble(text);
                    // Written in negated form so that "NaN", which parseDouble accepts, fails both
                    // comparisons and is rejected; infinities fail the max or min check.
                    if (!(v >= entry.min && v <= entry.max)) {
                        return "out of range " + entry.min + ".." + entry.max;
                    }
                    ((ForgeConfigSpec.DoubleValue) entry.value).set(v);
                }
                case BOOL -> {
                    // Checked explicitly because Boolean.parseBoolean maps any other text, such as
                    // "yes", silently to false.
                    if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
                        return "expected true/false";
                    }
                    ((ForgeConfigSpec.BooleanValue) entry.value).set(Boolean.parseBoolean(text));
                }
                case ENUM -> {
                    Enum found = null;
                    // Compares each constant's name case-insensitively, so "auto" selects AUTO.
                    for (Enum<?> c : entry.enumClass.getEnumConstants()) {
                        if (c.name().equalsIgnoreCase(text)) found = c;
                    }
                    if (found == null) {
                        // The list prints as "[AUTO, EASY, NORMAL, ...]" through List's toString.
                        return "expected one of " + List.of(entry.enumClass.getEnumConstants());
                    }
                    ((ForgeConfigSpec.ConfigValue<Enum>) entry.value).set(found);
                }
                // Strings are stored as trimmed text without further checks.
                case STRING -> ((ForgeConfigSpec.ConfigValue<String>) entry.value).set(text);
                case STRING_LIST -> {
                    // Empty text clears the list. Otherwise blank pieces are dropped, so "a, ,b"
                    // becomes ["a", "b"].
                    List<String> list = text.isEmpty() ? List.of()
                        : Arrays.stream(text.split(",")).map(String::trim)
                            .filter(s -> !s.isEmpty()).toList();
                    ((ForgeConfigSpec.ConfigValue<List<String>>) entry.value).set(list);
                }
            }
            // Reached only when a branch accepted the value, because every rejection returns
            // earlier. The changed value is written back to the config file before success is
            // reported.
            entry.value.save();
            return null;
        } catch (NumberFormatException ex) {
            // This catch must come before the RuntimeException catch, because
            // NumberFormatException is a subclass and would otherwise never be reached.
            return "not a number";
        } catch (RuntimeException ex) {
            // Any other runtime failure, for example from the casts, the value's set or save, is
            // reported through its message instead of propagating.
            return ex.getMessage();
        }
    }

    /**
     * Reads the carryover, bonus and base values of the given difficulty at call time, so changes
     * made through set apply on the next call. This switch expression has no default, so adding a
     * constant to GateDifficulty will not compile until a case is added here.
     */
    public static GateDifficulty.Values difficultyValues(GateDifficulty difficulty) {
        return switch (difficulty) {
            case EASY -> new GateDifficulty.Values(EASY_CARRY.get(), EASY_BONUS.get(), EASY_BASE.get());
            case NORMAL -> new GateDifficulty.Values(NORMAL_CARRY.get(), NORMAL_BONUS.get(), NORMAL_BASE.get());
            case HARD -> new GateDifficulty.Values(HARD_CARRY.get(), HARD_BONUS.get(), HARD_BASE.get());
            case HARDCORE -> new GateDifficulty.Values(HARDCORE_CARRY.get(), HARDCORE_BONUS.get(), HARDCORE_BASE.get());
            case CUSTOM -> new GateDifficulty.Values(CUSTOM_CARRY.get(), CUSTOM_BONUS.get(), CUSTOM_BASE.get());
        };
    }

    public static java.util.NavigableMap<Double, Double> minSpendThresholds() {
        // Re-parses the list on every call, so the result always matches the current setting.
        return DpMath.parseThresholds(MIN_SPEND_THRESHOLDS.get());
    }

    public static double[] priorityWeights() {
        // These defaults equal the declared default list. Position i holds the weight for priority
        // i + 1.
        double[] out = {0.2, 0.4, 0.6, 0.8, 1.0};
        List<? extends String> raw = PRIORITY_WEIGHTS.get();
        // Only the first five entries are used. A shorter list keeps the defaults for the missing
        // positions, and extra entries are ignored.
        for (int i = 0; i < Math.min(5, raw.size()); i++) {
            try {
                // Negative weights are clamped to 0. An unparseable entry keeps its default, so
                // ["1", "x"] gives {1.0, 0.4, 0.6, 0.8, 1.0}.
                out[i] = Math.max(0.0, Double.parseDouble(raw.get(i).trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    /** Value of a per-bag-tier list; the last entry repeats for higher tiers. */
    public static double perTier(ForgeConfigSpec.ConfigValue<List<? extends String>> list, int tier, double def) {
        // Returns def when the list is empty or the chosen entry does not parse.
        List<? extends String> raw = list.get();
        if (raw.isEmpty()) return def;
        try {
            // The index is clamped on both sides: with the five tierDp entries, tier 7 reads index
            // 4 and tier -1 reads index 0.
            return Double.parseDouble(raw.get(Math.max(0, Math.min(tier, raw.size() - 1))).trim());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    /** Pause length in seconds after stage {@code stageIndex}; later stages reuse the last entry. */
    public static int stageCooldownSeconds(int stageIndex) {
        // stageIndex must not be negative, since only the upper end of the index is clamped. With
        // the default ["6","8","10"], index 0 gives 6 and index 5 gives 10.
        List<? extends String> raw = STAGE_COOLDOWNS.get();
        // An empty list falls back to 8 seconds, as does an unparseable entry below.
        if (raw.isEmpty()) return 8;
        String v = raw.get(Math.min(stageIndex, raw.size() - 1));
        try {
            // Negative values are clamped to 0, which means no pause.
            return Math.max(0, Integer.parseInt(v.trim()));
        } catch (NumberFormatException ex) {
            return 8;
        }
    }

    /** Copy of all values as text, keyed by entry key in declaration order. */
    public static Map<String, String> snapshot() {
        // LinkedHashMap keeps declaration order. The map holds text taken at call time, so it does
        // not follow later changes.
        Map<String, String> out = new LinkedHashMap<>();
        for (Entry e : ENTRIES) out.put(e.key, e.valueAsString());
        return out;
    }

    // === builder helpers: push a section, declare values, auto-register the entry ===

    private static void push(String name, String comment) {
        // The comment attaches to the section itself. Recording the name makes every key defined
        // until pop carry this prefix.
        B.comment(comment).push(name);
        section = name;
    }

    private static void pop() {
        // Closes the builder section and clears the prefix. A value defined outside push/pop would
        // get a bare key.
        B.pop();
        section = "";
    }

    private static String key(String name) {
        // Example: inside push("spawner", ...), name "hazardCost" becomes "spawner.hazardCost".
        return section.isEmpty() ? name : section + "." + name;
    }

    private static ForgeConfigSpec.IntValue intV(String name, String comment, int def, int min, int max) {
        // The same min and max go to the builder and to the Entry, so set rejects text the spec's
        // range would not allow.
        ForgeConfigSpec.IntValue v = B.comment(comment).defineInRange(name, def, min, max);
        ENTRIES.add(new Entry(key(name), comment, Kind.INT, v, min, max, null));
        return v;
    }

    private static ForgeConfigSpec.DoubleValue doubleV(String name, String comment, double def, double min, double max) {
        // As with intV, the range is shared between the spec and set's DOUBLE check.
        ForgeConfigSpec.DoubleValue v = B.comment(comment).defineInRange(name, def, min, max);
        ENTRIES.add(new Entry(key(name), comment, Kind.DOUBLE, v, min, max, null));
        return v;
    }

    private static ForgeConfigSpec.BooleanValue boolV(String name, String comment, boolean def) {
        ForgeConfigSpec.BooleanValue v = B.comment(comment).define(name, def);
        // The 0..1 limits are not read by set's BOOL branch, which checks the text for true or
        // false instead.
        ENTRIES.add(new Entry(key(name), comment, Kind.BOOL, v, 0, 1, null));
        return v;
    }

    private static <E extends Enum<E>> ForgeConfigSpec.EnumValue<E> enumV(
        String name, String comment, E def, Class<E> type) {
        // The enum class is passed separately because set needs its constants to match text; the
        // limits stay 0 and unused.
        ForgeConfigSpec.EnumValue<E> v = B.comment(comment).defineEnum(name, def);
        ENTRIES.add(new Entry(key(name), comment, Kind.ENUM, v, 0, 0, type));
        return v;
    }

    private static ForgeConfigSpec.ConfigValue<String> stringV(String name, String comment, String def) {
        // STRING entries have no limits or enum class, so set stores any trimmed text.
        ForgeConfigSpec.ConfigValue<String> v = B.comment(comment).define(name, def);
        ENTRIES.add(new Entry(key(name), comment, Kind.STRING, v, 0, 0, null));
        return v;
    }

    private static ForgeConfigSpec.ConfigValue<List<? extends String>> listV(
        String name, String comment, List<String> def) {
        ForgeConfigSpec.ConfigValue<List<? extends String>> v =
            B.comment(comment).defineListAllowEmpty(name, def, o -> o instanceof String);
        ENTRIES.add(new Entry(key(name), comment, Kind.STRING_LIST, v, 0, 0, null));
        return v;
    }

    static {
        // The order of sections and defines here fixes both the order of ENTRIES and the layout of
        // the written config file. Each section must be closed with pop before the next push.
        push("general", "Gate sessions, waves and stages");
        WAVES_PER_SESSION = intV("wavesPerSession", "Waves a gate grants per session (before it must be recharged). Gate types may override this.", 10, 1, 1000);
        STAGES_PER_WAVE = intV("stagesPerWave", "Stages inside each wave. Gate types may override this.", 3, 1, 20);
        // Index 0 is the pause after the first stage; stageCooldownSeconds repeats the last value
        // for later stages.
        STAGE_COOLDOWNS = listV("stageCooldownSeconds", "Cooldown (seconds) after each stage before the next one starts. Index = stage number; the last value repeats.", List.of("6", "8", "10"));
        OPENING_TICKS = intV("openingTicks", "Ticks the doors take to open before the first stage spawns.", 30, 0, 400);
        ARENA_RADIUS = intV("arenaRadius", "Players within this many blocks of a gate take part in its wave.", 32, 8, 256);
        LEASH_RADIUS = intV("leashRadius", "Wave mobs further than this from their gate are pulled back to it.", 48, 8, 512);
        FAIL_TIMEOUT_SECONDS = intV("failTimeoutSeconds", "A wave fails when no participant is inside the arena for this long.", 30, 5, 3600);
        // Fractions from 0 to 1, so 0.10 removes a tenth of the next wave's DP.
        FAIL_DP_PENALTY = doubleV("failDpPenalty", "Fraction of the next wave's DP removed when a wave fails (never below the difficulty baseline).", 0.10, 0.0, 1.0);
        MOB_CAP = intV("mobCap", "Hard ceiling of wave mobs alive at once per gate. Extra enemies are queued as reinforcements.", 32, 1, 512);
        MAX_ENEMIES_PER_STAGE = intV("maxEnemiesPerStage", "Maximum enemies the spawner may plan for a single stage.", 64, 1, 1024);
        SPAWNS_PER_SECOND = intV("spawnsPerSecond", "How many queued enemies may step out of the gate per second.", 4, 1, 100);
        GLOW_AFTER_SECONDS = intV("glowStragglersAfterSeconds", "After a stage has run this long, the last few enemies start glowing so they can be found.", 60, 0, 3600);
        GLOW_STRAGGLER_COUNT = intV("glowStragglerCount", "How few enemies must remain before they glow.", 3, 0, 64);
        PREVENT_SUN_BURN = boolV("preventSunBurn", "Wave mobs do not burn in daylight.", true);
        EQUIPMENT_DROP_CHANCE = doubleV("equipmentDropChance", "Drop chance of equipment bought by the spawner (prevents farming free netherite).", 0.0, 0.0, 1.0);
        ALLOW_PEACEFUL = boolV("allowOpenInPeaceful", "Allow opening gates on Peaceful difficulty (hostile mobs vanish there, so waves cannot be cleared).", false);
        // The enum type is passed so set can list and match DifficultyMode's constants.
        DIFFICULTY_MODE = enumV("difficultyMode", "AUTO follows the world difficulty (Hardcore worlds use HARDCORE). Any other value forces that row of the carryover matrix.", DifficultyMode.AUTO, DifficultyMode.class);
        GEAR_DP_FACTOR = doubleV("gearDpFactor", "At wave start, the average DP of the participants' worn and held gear times this factor is added to the pool (creative and spectator players are ignored).", 0.5, 0.0, 10.0);
        GEAR_ITEM_DP_CAP = doubleV("gearItemDpCap", "Most DP a single worn or held item adds to the gear average, so joke or creative-only items (e.g. +5000 damage swords) cannot blow up a gate.", 20.0, 0.0, 10000.0);
        CRAFTED_GATE_MODE = enumV("craftedGateMode", "What a crafted (unattuned) gate becomes when placed: BIOME = a gate themed for the biome, RANDOM = any craftable gate, FIXED = craftedGateType.", CraftedGateMode.BIOME, CraftedGateMode.class);
        CRAFTED_GATE_TYPE = stringV("craftedGateType", "Gate type used by craftedGateMode = FIXED, and as the fallback.", "gates:castle_gate");
        EDITOR_PERMISSION = intV("customGatePermissionLevel", "Permission level needed to create/edit custom gates. Creative-mode players are always allowed.", 2, 0, 4);
        SETTINGS_PERMISSION = intV("settingsPermissionLevel", "Permission level needed to edit these settings and DP values in-game.", 2, 0, 4);
        SHOW_DANGER_POINTS = enumV("showDangerPoints", "Who sees Danger Point numbers in messages and tooltips. Everyone else sees an immersive danger level (Calm .. Apocalyptic).", NumbersMode.CREATIVE, NumbersMode.class);
        pop();

        // The three values per difficulty are read together by difficultyValues.
        push("difficulty", "Carryover matrix: Wave Start DP = (Previous Wave Final DP x carryover) + startingBase");
        EASY_CARRY = doubleV("easyCarryover", "Easy: DP carryover rate.", 0.5, 0.0, 10.0);
        EASY_BONUS = doubleV("easyBonusMultiplier", "Easy: bonus DP multiplier.", 0.75, 0.0, 10.0);
        EASY_BASE = doubleV("easyStartingBase", "Easy: starting base DP.", 5.0, 0.0, 100000.0);
        NORMAL_CARRY = doubleV("normalCarryover", "Normal: DP carryover rate.", 1.0, 0.0, 10.0);
        NORMAL_BONUS = doubleV("normalBonusMultiplier", "Normal: bonus DP multiplier.", 1.0, 0.0, 10.0);
        NORMAL_BASE = doubleV("normalStartingBase", "Normal: starting base DP.", 8.0, 0.0, 100000.0);
        HARD_CARRY = doubleV("hardCarryover", "Hard: DP carryover rate.", 1.25, 0.0, 10.0);
        HARD_BONUS = doubleV("hardBonusMultiplier", "Hard: bonus DP multiplier.", 1.25, 0.0, 10.0);
        HARD_BASE = doubleV("hardStartingBase", "Hard: starting base DP.", 12.0, 0.0, 100000.0);
        HARDCORE_CARRY = doubleV("hardcoreCarryover", "Hardcore: DP carryover rate.", 1.5, 0.0, 10.0);
        HARDCORE_BONUS = doubleV("hardcoreBonusMultiplier", "Hardcore: bonus DP multiplier.", 1.5, 0.0, 10.0);
        HARDCORE_BASE = doubleV("hardcoreStartingBase", "Hardcore: starting base DP.", 16.0, 0.0, 100000.0);
        CUSTOM_CARRY = doubleV("customCarryover", "Custom (mod/pack difficulty): DP carryover rate.", 1.1, 0.0, 10.0);
        CUSTOM_BONUS = doubleV("customBonusMultiplier", "Custom: bonus DP multiplier.", 1.1, 0.0, 10.0);
        CUSTOM_BASE = doubleV("customStartingBase", "Custom: starting base DP.", 10.0, 0.0, 100000.0);
        pop();

        push("spawner", "Spawner AI: budget split, anti-spam thresholds and inflation");
        STAGE_GROWTH = doubleV("stageBaselineGrowth", "Extra baseline per stage inside a wave (0.1 = stage 2 has +10%, stage 3 +20%...). 0 = every stage starts at the wave baseline.", 0.0, 0.0, 10.0);
        // Upper limit 1e7 is the largest value set will accept here.
        MAX_STAGE_DP = doubleV("maxStageDp", "Absolute cap of a stage pool, to keep runaway Hardcore scaling playable.", 5000.0, 1.0, 1e7);
        // Each "pool=minimum" pair sets a floor: with these defaults, a pool of 256 DP or more
        // requires every enemy to be worth at least 5 DP.
        MIN_SPEND_THRESHOLDS = listV("minSpendThresholds", "Anti-spam: once the stage pool reaches the DP on the left, every enemy must be worth at least the DP on the right (weak units get upgraded to reach it).",
            List.of("64=2", "128=3", "256=5", "512=8", "1024=12", "2048=20"));
        ENEMY_INFLATION = doubleV("enemyInflation", "Cost increase per repeat purchase of the same enemy type during one wave (0.25 = +25% of its base cost each time).", 0.25, 0.0, 10.0);
        MODIFIER_INFLATION = doubleV("modifierInflation", "Cost increase per repeat purchase of the same modifier during one wave.", 0.25, 0.0, 10.0);
        // The defaults of the three shares add up to 1.0 (0.50 + 0.35 + 0.15), but each is ranged
        // on its own, so other totals can be configured.
        UNIT_SHARE = doubleV("unitBudgetShare", "Share of the stage budget for raw unit counts (priority 4-5).", 0.50, 0.0, 1.0);
        MODIFIER_SHARE = doubleV("modifierBudgetShare", "Share of the stage budget for elite modifiers (priority 2-3).", 0.35, 0.0, 1.0);
        WILDCARD_SHARE = doubleV("wildcardBudgetShare", "Share of the stage budget for wildcards and bosses (priority 1).", 0.15, 0.0, 1.0);
        MAX_WILDCARDS = intV("maxWildcardsPerStage", "Maximum wildcard/boss spawns per stage.", 2, 0, 64);
        MAX_MODIFIERS_PER_ENEMY = intV("maxModifiersPerEnemy", "Maximum modifiers stacked on one enemy.", 8, 0, 64);
        MIN_WAVE_DP_OVERRIDE = doubleV("minWaveDpOverride", "An enemy may appear before its min_wave once the stage has at least this many times its DP, so high-DP gates meet their elites and bosses right away (a 44 DP boss from 264 DP). 0 = min_wave always applies.", 6.0, 0.0, 1000.0);
        MAX_ENEMY_SHARE = doubleV("maxEnemyShareOfPool", "Most of a stage's DP one regular enemy may cost (0.25 = a quarter), so a single tough mob cannot fill an early stage. The cheapest enemy is always allowed; wildcards and bosses use their own share.", 0.25, 0.01, 1.0);
        // Exactly five values, one per priority, matching the five positions priorityWeights
        // fills.
        PRIORITY_WEIGHTS = listV("priorityWeights", "Selection weight for priority 1..5 (5 = '+1 enemy count', the baseline action).",
            List.of("0.2", "0.4", "0.6", "0.8", "1.0"));
        ADAPT_THRESHOLD = doubleV("adaptationThreshold", "Dynamic gear counters: if one kill method caused at least this share of last wave's kills, the spawner adapts to it.", 0.5, 0.0, 1.0);
        // The minimum of 1.0 means the boost can never lower a weight.
        ADAPT_BOOST = doubleV("adaptationBoost", "Weight multiplier for enemies/modifiers that counter the dominant kill method.", 3.0, 1.0, 100.0);
        LEFTOVER_MODE = enumV("leftoverMode", "What happens to odd DP the spawner cannot spend.", LeftoverMode.HAZARD_THEN_ROLLOVER, LeftoverMode.class);
        HAZARD_COST = doubleV("hazardCost", "DP cost of one minor environmental hazard.", 1.0, 0.1, 1000.0);
        MAX_HAZARDS = intV("maxHazardsPerStage", "Maximum hazards created per stage.", 3, 0, 32);
        HAZARD_SECONDS = intV("hazardSeconds", "How long a hazard lasts.", 20, 1, 600);
        HAZARD_RADIUS = doubleV("hazardRadius", "Hazard radius in blocks.", 3.0, 0.5, 16.0);
        pop();

        push("performance", "Performance evaluation: bonus / penalty DP after each stage");
        PAR_BASE = doubleV("parTimeBaseSeconds", "Par clear time of a stage: base seconds...", 20.0, 1.0, 3600.0);
        PAR_PER_DP = doubleV("parTimePerDp", "...plus this many seconds per DP of enemies in the stage.", 1.0, 0.0, 600.0);
        FAST_RATIO = doubleV("fastClearRatio", "Clearing within this fraction of par time counts as a fast clear.", 0.5, 0.01, 10.0);
        // The two ratio ranges overlap, so a configured slow ratio is not forced to exceed the
        // fast ratio.
        SLOW_RATIO = doubleV("slowClearRatio", "Taking this multiple of par time counts as a slow clear.", 1.5, 0.02, 20.0);
        HEAVY_DAMAGE = doubleV("heavyDamageRatio", "Damage taken (as a multiple of the participants' max health) that counts as a high-damage clear.", 1.0, 0.01, 100.0);
        HEAVY_BLOCKS = intV("heavyBaseDamageBlocks", "Blocks destroyed by wave mobs that count as heavy base damage.", 20, 1, 100000);
        BONUS_MIN = doubleV("bonusMin", "Bonus DP for a good clear (fraction of the pool).", 0.15, 0.0, 10.0);
        BONUS_MAX = doubleV("bonusMax", "Bonus DP for a fast and flawless clear.", 0.30, 0.0, 10.0);
        PENALTY_MIN = doubleV("penaltyMin", "Penalty for a poor clear (fraction of the pool).", 0.10, 0.0, 1.0);
        PENALTY_MAX = doubleV("penaltyMax", "Penalty for a slow, high-damage clear.", 0.20, 0.0, 1.0);
        pop();

        push("rewards", "End-of-wave rewards");
        REWARD_BASE_ROLLS = intV("baseRolls", "Reward loot table rolls for any cleared wave.", 1, 0, 100);
        // The minimum of 1.0 keeps this divisor-like value from reaching zero.
        REWARD_DP_PER_ROLL = doubleV("dpPerExtraRoll", "One extra roll per this much wave DP.", 20.0, 1.0, 100000.0);
        REWARD_MAX_ROLLS = intV("maxRolls", "Cap on reward rolls per wave.", 12, 1, 1000);
        XP_PER_DP = doubleV("xpPerDp", "Experience dropped per DP of the cleared wave.", 2.0, 0.0, 1000.0);
        SESSION_BONUS_ROLLS = intV("sessionCompleteRolls", "Rolls of the session-complete table when the last wave of a session is cleared.", 3, 0, 100);
        pop();

        push("gate", "Gate block and rituals");
        UNLOCKED_HARDNESS = doubleV("unlockedHardness", "Hardness of a defeated (exhausted) gate. It still needs a diamond-tier pickaxe.", 50.0, 0.5, 10000.0);
        // 80 ticks at the game's 20 ticks per second is 4 seconds, inside the 3-5 seconds named in
        // the comment.
        RECHARGE_TICKS = intV("rechargeTicks", "Length of the End Crystal recharge beam (spec: 3-5 seconds).", 80, 20, 1200);
        RESET_TICKS_PER_CHARGE = intV("resetTicksPerCharge", "Ticks per Respawn Anchor charge drained during the reset ritual.", 20, 1, 400);
        PEDESTAL_DISTANCE = intV("pedestalSearchDistance", "How far in front of the gate a ritual pedestal may stand.", 5, 1, 16);
        BANG_WHEN_NEAR = boolV("doorsBangWhenPlayerNear", "Charged gates periodically bang their doors when a player is close.", true);
        EXPLOSION_BLOCK_DAMAGE = doubleV("waveExplosionBlockDamage", "How much terrain explosions caused by wave enemies (creepers, ghast fireballs...) destroy: 0 = none, 0.5 = only the inner half, 1 = vanilla. Damage to players is unchanged.", 0.0, 0.0, 1.0);
        pop();

        push("worldgen", "Natural gate generation");
        WORLDGEN_ENABLED = boolV("enabled", "Generate gate ruins naturally.", true);
        WORLDGEN_CHANCE = doubleV("spawnChance", "Chance that a gate ruin actually appears where its structure set allows one (spacing is set by the datapack structure sets; lower this to make gates rarer).", 1.0, 0.0, 1.0);
        // Empty defaults rely on defineListAllowEmpty accepting an empty list.
        WORLDGEN_DIMENSION_BLACKLIST = listV("dimensionBlacklist", "Dimensions where gates never generate.", List.of());
        WORLDGEN_BIOME_BLACKLIST = listV("biomeBlacklist", "Biome ids or #tags where gates never generate.", List.of());
        pop();

        push("mobs", "Mobs from other mods");
        MOD_MOBS_FROM_BIOMES = boolV("includeModdedBiomeMonsters", "Gates also send monsters from other mods that naturally spawn in the gate's biomes (works with any mob mod).", true);
        MOD_MOB_WEIGHT = intV("moddedMonsterWeight", "How often automatically added monsters from other mods are picked, compared with the gate's own enemies (which have weights between 2 and 12 in the built-in gates). 0 turns them off, higher = more modded monsters.", 4, 0, 100);
        MOD_MOB_BLACKLIST = listV("mobBlacklist", "Entity ids or whole mod ids (e.g. 'alexsmobs') gates must never send.", List.of());
        pop();

        push("lootBags", "Treasure bags: cleared waves give every participant a bag to open with right-click");
        BAGS_ENABLED = boolV("enabled", "Give treasure bags instead of spilling the rewards on the ground.", true);
        BAGS_PER_PLAYER = boolV("onePerPlayer", "Every participant gets their own bag (like Terraria boss bags). Off = one bag dropped at the gate.", true);
        // Five thresholds, Common through Legendary, in ascending DP.
        BAG_TIER_DP = listV("tierDp", "Wave DP needed for each bag tier: Common, Uncommon, Rare, Epic, Legendary. The last wave of a session gives one tier higher.", List.of("0", "20", "45", "100", "220"));
        BAG_EXTRA_DRAWS = listV("extraDrawsPerTier", "Picks from the treasure lists (data/*/gates/loot_bags) per tier, on top of the gate's own reward table.", List.of("1", "2", "3", "4", "5"));
        BAG_GEAR_CHANCE = listV("gearChancePerTier", "Chance per tier for a piece of armor or a weapon from ANY installed mod, chosen by its DP price.", List.of("0.15", "0.3", "0.5", "0.75", "1.0"));
        BAG_GEAR_MAX_DP = listV("gearMaxDpPerTier", "Most DP a bag's gear piece may be worth per tier (it is at least 40% of that). Iron armor is ~0.6, netherite ~1.35.", List.of("0.6", "0.9", "1.2", "1.6", "3.0"));
        BAG_GEAR_ENCHANT = listV("gearEnchantLevelsPerTier", "Enchanting-table levels used to enchant the gear piece per tier (0 = none).", List.of("0", "8", "15", "25", "30"));
        BAG_CHEST_CHANCE = listV("chestLootChancePerTier", "Chance per tier to add the loot of a random dungeon chest (chests/* loot tables), so other mods' treasure turns up.", List.of("0.05", "0.1", "0.2", "0.35", "0.5"));
        // Declared between the per-tier lists, so it falls between them in the entries order and
        // the file.
        BAG_CHEST_SOURCE = enumV("chestLootSource", "Which chest loot tables bags may use: MODDED_FIRST = other mods' chests when any exist, else vanilla; MODDED; ALL; NONE.", ChestLootSource.MODDED_FIRST, ChestLootSource.class);
        BAG_BLACKLIST = listV("blacklist", "Item ids, loot table ids or whole mod ids that bags never give.", List.of());
        pop();

        // Built only after the last pop, so every value defined above belongs to the spec. SPEC is
        // final and can only be assigned here in the static block.
        SPEC = B.build();
    }
}
