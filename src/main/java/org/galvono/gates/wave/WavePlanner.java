/*
 * Builds one stage's spawn plan by turning the gate's mob entries, plus any extra entries, into
 * priced unit options and the registered modifiers into modifier options. It hands both to
 * SpawnPlanner with the stage pool, a minimum spend and config-derived settings. The resulting
 * enemies are mapped back to spawn orders through the per-unit lookup maps filled during option
 * building. settings and dominantKillMethod are public helpers that read GatesConfig, the latter
 * turning kill counts into the counter id that settings accepts.
 */
package org.galvono.gates.wave;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.random.RandomGenerator;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.ForgeRegistries;

import org.galvono.gates.GatesConfig;
import org.galvono.gates.dp.DpRegistry;
import org.galvono.gates.gate.GateMobEntry;
import org.galvono.gates.gate.GateType;

/**
 * The spawn director: presents the currently-allowed gate population to
 * the {@link SpawnPlanner} and converts its purchases into spawnable orders.
 * A mob is allowed once its min_wave is reached — or earlier, once the
 * stage pool can buy it at the configured DP-per-unit override.
 */
public final class WavePlanner {

    /** Mobs that hold a weapon by default; these get a main-hand slot. */
    public static final TagKey<EntityType<?>> ARMED_BY_DEFAULT = TagKey.m_203882_(Registries.f_256939_,
            new ResourceLocation("gates", "armed_by_default"));

    /**
     * totalValue is the plan's enemy value, and minSpend echoes the floor computed for the pool,
     * so callers see both the target and what was actually bought.
     */
    public record Result(List<WaveSession.SpawnOrder> orders, double totalValue,
            int hazards, double rollover, double minSpend) {}

    private WavePlanner() {}

    public static Result planStage(GateType type, WaveSession session, RandomGenerator rng) {
        return planStage(type, session, rng, List.of());
    }

    /**
     * Plan one stage. {@code extra} entries participate alongside the gate's
     * own mobs.
     */
    public static Result planStage(GateType type, WaveSession session, RandomGenerator rng,
                                   List<GateMobEntry> extra) {
        // The higher of the two wave counters gates unlocks, so whichever has advanced further
        // decides which entries and modifiers are available.
        int wave = Math.max(session.waveNumber, session.waveInSession);
        double dpOverride = GatesConfig.MIN_WAVE_DP_OVERRIDE.get();

        List<SpawnPlanner.UnitOption> units = new ArrayList<>();
        Map<String, GateMobEntry> entryByUnit = new HashMap<>();
        Map<String, EntityType<?>> typeByUnit = new HashMap<>();
        // Copied into a new list so appending the extra entries never alters the gate type's own
        // list; extras get indices after the gate's mobs.
        List<GateMobEntry> mobs = new ArrayList<>(type.mobsOrDefault());
        mobs.addAll(extra);
        for (int i = 0; i < mobs.size(); i++) {
            GateMobEntry entry = mobs.get(i);
            if (ModdedMobs.isBlacklisted(entry.entity())) continue;
            EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(entry.entity());
            if (entityType == null || !ForgeRegistries.ENTITY_TYPES.containsKey(entry.entity())) continue;
            // Only entities with default attributes (living mobs) are considered.
            if (!DefaultAttributes.m_22301_(entityType)) continue;
            // An explicit dp on the entry wins over the registry value; the 0.1 floor keeps every
            // unit's cost positive even when an entry or the registry gives zero or less.
            double cost = Math.max(0.1, entry.dp().orElseGet(() -> DpRegistry.entity(entityType)));
            if (!allowed(entry, wave, cost, session.stagePool, dpOverride)) continue;
            // The list index is appended so two entries for the same entity, say one with custom
            // nbt, stay separate units with their own entry and type lookups.
            String unitId = entry.entity() + "#" + i;
            Set<String> tags = new HashSet<>();
            // Entities in the armed-by-default tag advertise a main-hand slot, which modifiers
            // declaring a required slot can match.
            if (entityType.m_204039_(ARMED_BY_DEFAULT)) tags.add("slot:mainhand");
            units.add(new SpawnPlanner.UnitOption(unitId, cost, entry.effectivePriority(), entry.weight(),
                    entry.isWildcard() ? SpawnPlanner.Bucket.WILDCARD : SpawnPlanner.Bucket.UNIT,
                    tags, Set.copyOf(entry.counters())));
            entryByUnit.put(unitId, entry);
            typeByUnit.put(unitId, entityType);
        }

        List<SpawnPlanner.ModOption> mods = new ArrayList<>();
        for (ModifierDefinition def : ModifierManager.all()) {
            // an empty list allows every modifier, not none
            if (!type.modifiers().isEmpty() && !type.modifiers().contains(def.id())) continue;
            if (def.minWave() > wave) continue;
            mods.add(new SpawnPlanner.ModOption(def.id().toString(), def.tierCosts(), def.priority(),
                    def.weight(), def.counters(),
                    unit -> { EntityType<?> t = typeByUnit.get(unit.id()); return t != null && def.appliesTo(t); },
                    def.providesSlot(), def.requiresSlot()));
        }

        SpawnPlanner.Settings settings = settings(session.adaptedCounter);
        // The minimum spend is derived from the stage pool and the configured thresholds, then
        // passed to the planner and returned in the Result.
        double minSpend = DpMath.minSpend(session.stagePool, GatesConfig.minSpendThresholds());
        SpawnPlanner.Plan plan = SpawnPlanner.plan(session.stagePool, minSpend,
                units, mods, settings, session.inflation, rng);

        List<WaveSession.SpawnOrder> orders = new ArrayList<>();
        for (SpawnPlanner.PlannedEnemy e : plan.enemies()) {
            GateMobEntry entry = entryByUnit.get(e.unit.id());
            List<WaveSession.SpawnOrder.Mod> bought = new ArrayList<>();
            for (SpawnPlanner.PlannedModifier pm : e.modifiers) {
                bought.add(new WaveSession.SpawnOrder.Mod(new ResourceLocation(pm.modId()), pm.tier()));
            }
            // The order carries the entry's entity id, the purchased modifier tiers, the planner's
            // value for that enemy and the entry's nbt, or null when it has none.
            orders.add(new WaveSession.SpawnOrder(entry.entity(), bought, e.value(), entry.nbt().orElse(null)));
        }
        return new Result(orders, plan.enemyValue(), plan.hazards(), plan.rollover(), minSpend);
    }

    /** Not past max_wave, and min_wave reached or pool affords the entry at the override rate. */
    static boolean allowed(GateMobEntry entry, int wave, double cost, double stagePool, double dpOverride) {
        // Being past max_wave rejects an entry outright, even if the pool could afford it under
        // the override.
        if (entry.maxWave().map(max -> wave > max).orElse(false)) return false;
        // Example: wave 3, min_wave 5, cost 10, override 4 needs a pool of at least 40; a pool of
        // 39 is refused. An override of zero or less disables early unlocks.
        return wave >= entry.minWave()
                || (dpOverride > 0 && stagePool >= cost * dpOverride);
    }

    public static SpawnPlanner.Settings settings(String adaptedCounter) {
        GatesConfig.LeftoverMode leftover = GatesConfig.LEFTOVER_MODE.get();
        return new SpawnPlanner.Settings(
                GatesConfig.UNIT_SHARE.get(), GatesConfig.MODIFIER_SHARE.get(), GatesConfig.WILDCARD_SHARE.get(),
                GatesConfig.MAX_ENEMIES_PER_STAGE.get(), GatesConfig.MAX_WILDCARDS.get(),
                GatesConfig.MAX_MODIFIERS_PER_ENEMY.get(),
                GatesConfig.ENEMY_INFLATION.get(), GatesConfig.MODIFIER_INFLATION.get(),
                GatesConfig.priorityWeights(), adaptedCounter, GatesConfig.ADAPT_BOOST.get(),
                leftover != GatesConfig.LeftoverMode.ROLLOVER,
                leftover != GatesConfig.LeftoverMode.HAZARD,
                GatesConfig.HAZARD_COST.get(), GatesConfig.MAX_HAZARDS.get(),
                GatesConfig.MAX_ENEMY_SHARE.get());
    }

    /** The dominant kill method among the recorded kills, if clear enough. */
    public static String dominantKillMethod(Map<KillMethod, Integer> kills) {
        int total = 0;
        KillMethod best = null;
        int bestCount = 0;
        for (Map.Entry<KillMethod, Integer> e : kills.entrySet()) {
            // OTHER kills count neither toward the total nor as a candidate.
            if (e.getKey() == KillMethod.OTHER) continue;
            total += e.getValue();
            // Strict greater-than means a tie keeps whichever method the map iterated first.
            if (e.getValue() > bestCount) { best = e.getKey(); bestCount = e.getValue(); }
        }
        // Example: one method with 6 kills, another with 2 and OTHER with 10 gives a total of 8
        // and a share of 0.75, which is then compared with ADAPT_THRESHOLD; fewer than 5 counted
        // kills returns null.
        if (best == null || total < 5) return null;
        return (double) bestCount / total >= GatesConfig.ADAPT_THRESHOLD.get() ? best.id() : null;
    }
}
