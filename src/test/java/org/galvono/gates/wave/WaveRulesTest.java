/*
 * Pure-math tests for the wave system: DpMath's pool and threshold rules, PerformanceMath's score
 * and bonus, WavePlanner's entry window and kill-method adaptation, and how SpawnPlanner spends a
 * stage pool on enemies, modifiers, hazards and rollover. Every plan uses a Random seeded with 1,
 * so the planner's random picks repeat from run to run.
 */
package org.galvono.gates.wave;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.galvono.gates.wave.PerformanceMath.Input;
import net.minecraft.resources.ResourceLocation;
import org.galvono.gates.gate.GateMobEntry;
import org.galvono.gates.wave.SpawnPlanner.*;
import org.junit.jupiter.api.Test;

/** The DP economy, the report card, who may join a wave and how the planner spends a stage pool. */
class WaveRulesTest {
    /**
     * Fixed planner settings in which only the modifier cap and the hazard and rollover switches
     * vary.
     */
    static Settings settings(int maxMods, boolean hazards, boolean rollover) {
        return new Settings(0.5, 0.35, 0.15, 10, 2, maxMods, 0.25, 0.25, new double[] {0.2, 0.4, 0.6, 0.8, 1.0},
                null, 3.0, hazards, rollover, 1.0, 3, 0.25);
    }

    /**
     * A unit with the given id, cost and bucket, tagged slot:mainhand.
     */
    static UnitOption unit(String id, double cost, Bucket bucket) {
        return new UnitOption(id, cost, 4, 10, bucket, Set.of("slot:mainhand"), Set.of());
    }

    static Plan plan(double pool, double minSpend, Settings s, UnitOption... units) {
        return SpawnPlanner.plan(pool, minSpend, List.of(units), List.of(), s, new Inflation(), new Random(1));
    }

    @Test
    void poolsCarryOverCapAndIgnoreNegativesAndMinSpendUsesTheFloorThreshold() {
        // 200 × 0.5 + 40 = 140 under a cap of 500, cut to 120 under a cap of 120.
        assertEquals(140, DpMath.waveStartDp(200, 0.5, 40, 500), 1e-9);
        assertEquals(120, DpMath.waveStartDp(200, 0.5, 40, 120), 1e-9);
        // The negative -20 is ignored: 130 + 15 = 145, capped at 140.
        assertEquals(140, DpMath.stagePool(130, -20, 15, 140), 1e-9);
        // A negative carry-over counts as 0, leaving only the 8.
        assertEquals(8, DpMath.waveStartDp(-50, 1.0, 8, 500), 1e-9);
        // A negative rate gives a negative bonus: -10 from 100.
        assertEquals(-10, DpMath.stageBonusDp(100, -0.1, 1.5), 1e-9);
        // A negative count never lowers the cost below its base of 10.
        assertEquals(10, DpMath.inflatedCost(10, -3, 0.25), 1e-9);
        // Entries without a number on both sides of "=" are dropped and spaces are trimmed. The
        // later 64=4 replaces 64=2, leaving keys 64 and 128 in ascending order.
        var t = DpMath.parseThresholds(List.of("64=2", " 128 = 3 ", "=5", "x=1", "256", "64=4"));
        assertEquals(List.of(64.0, 128.0), List.copyOf(t.keySet()));
        // minSpend takes the value of the highest threshold at or below the input: 63.9 is under
        // 64 and gives 0, 127.9 gives 64's value of 4, and 1e4 gives 128's value of 3.
        assertEquals(0, DpMath.minSpend(63.9, t));
        assertEquals(4, DpMath.minSpend(127.9, t));
        assertEquals(3, DpMath.minSpend(1e4, t));
    }

    @Test
    void reportCardScoresSpeedDamageAndBlocksThenMapsToBonusOrPenalty() {
        var s = new PerformanceMath.Settings(0.5, 1.5, 1.0, 20, 0.15, 0.30, 0.10, 0.20);
        // Expected scores for four inputs; the first, which is slow with heavy damage and block
        // loss, comes out at -1. For the bonus, a score of 0.75 maps to +0.25, and -0.5 maps to a
        // penalty of -0.1 - 0.1/3.
        assertEquals(-1, PerformanceMath.score(new Input(100, 50, 40, 20, 40), s), 1e-9);
        assertEquals(0.75, PerformanceMath.score(new Input(37.5, 50, 0, 20, 0), s), 1e-9);
        assertEquals(-0.5, PerformanceMath.score(new Input(62.5, 50, 10, 20, 10), s), 1e-9);
        assertEquals(0.5, PerformanceMath.score(new Input(99, 0, 5, 0, 0), s), 1e-9);
        assertEquals(0.25, PerformanceMath.bonusPercent(0.75, s), 1e-9);
        assertEquals(-0.1 - 0.1 / 3, PerformanceMath.bonusPercent(-0.5, s), 1e-9);
    }

    @Test
    void mobsJoinByWaveWindowOrEarlyByOverrideAndAdaptationNeedsClearEvidence() {
        var entry = new GateMobEntry(new ResourceLocation("minecraft", "ravager"), 10, "boss",
                Optional.empty(), 5, Optional.of(10), Optional.empty(), List.of(), Optional.empty());
        // The entry's 5 and 10 bound its wave window: wave 10 is allowed even with 0 DP, and wave
        // 11 is refused whatever the DP.
        assertTrue(WavePlanner.allowed(entry, 10, 4, 0, 3));
        assertFalse(WavePlanner.allowed(entry, 11, 4, 1e6, 3));
        // Wave 2 comes before the window and is let in early only from 12 DP, not at 11.9, and
        // never when the last argument is 0.
        assertTrue(WavePlanner.allowed(entry, 2, 4, 12, 3));
        assertFalse(WavePlanner.allowed(entry, 2, 4, 11.9, 3));
        assertFalse(WavePlanner.allowed(entry, 2, 4, 1e6, 0));
        // OTHER kills are left out of the count, so 4 melee kills alone fall short of the minimum
        // of 5 counted kills.
        Map<KillMethod, Integer> kills = new EnumMap<>(Map.of(KillMethod.MELEE, 4, KillMethod.OTHER, 50));
        assertNull(WavePlanner.dominantKillMethod(kills), "fewer than 5 counted kills");
        // Adding 2 projectile kills makes 6 counted, and melee's 4 of 6 is enough to dominate.
        kills.put(KillMethod.PROJECTILE, 2);
        assertEquals("melee", WavePlanner.dominantKillMethod(kills));
        // 4 fire kills make 10 counted, with melee and fire tied at 4 of 10, too small a share.
        kills.put(KillMethod.FIRE, 4);
        assertNull(WavePlanner.dominantKillMethod(kills), "4 of 10 is below the threshold");
    }

    @Test
    void plannerCapsCountsPutsWildcardsLastAndSplitsLeftoverIntoHazardsAndRollover() {
        UnitOption u = unit("u", 1, Bucket.UNIT), w = unit("w", 1, Bucket.WILDCARD);
        // Even with a pool of 1000, the plan stops at 10 enemies, and the two wildcards come last.
        Plan both = plan(1000, 0, settings(8, true, true), u, w);
        assertEquals(10, both.enemies().size());
        assertEquals(List.of("w", "w"), both.enemies().subList(8, 10).stream().map(e -> e.unit.id()).toList());
        // The expected DP spent on enemies is 17.25; after 3 goes to hazards, the remaining 979.75
        // rolls over.
        double spent = 8 + 0.25 * 28 + 2.25;
        assertEquals(3, both.hazards());
        assertEquals(1000 - spent - 3, both.rollover(), 1e-9);
        // With rollover off, nothing rolls over; with hazards off, the whole 982.75 rolls over.
        assertEquals(0, plan(1000, 0, settings(8, true, false), u, w).rollover());
        Plan rollover = plan(1000, 0, settings(8, false, true), u, w);
        assertEquals(0, rollover.hazards());
        assertEquals(1000 - spent, rollover.rollover(), 1e-9);
    }

    @Test
    void plannerPricesAtMinSpendCapsOneEnemyAndAlwaysFieldsOne() {
        // A minimum spend of 5 prices each 1 DP unit at 5, so 50 DP of the 100 buys 10 enemies.
        assertEquals(10, plan(100, 5, settings(8, false, true), unit("u", 1, Bucket.UNIT)).enemies().size(), "50 DP at 5 DP each");
        // A unit costing 40 is over a quarter of the 100 pool, so only the 5 DP unit is fielded.
        assertTrue(plan(100, 0, settings(8, false, true), unit("big", 40, Bucket.UNIT), unit("small", 5, Bucket.UNIT))
                .enemies().stream().allMatch(e -> e.unit.id().equals("small")), "40 DP is over a quarter of 100");
        // A 2 DP pool cannot pay for the 5 DP unit, yet one is still fielded at its full value of
        // 5, and nothing is left for hazards or rollover.
        Plan poor = plan(2, 0, settings(8, true, true), unit("u", 5, Bucket.UNIT));
        assertEquals(1, poor.enemies().size());
        assertEquals(5, poor.enemyValue(), 1e-9);
        assertEquals(0, poor.hazards());
        assertEquals(0, poor.rollover(), 1e-9);
    }

    @Test
    void modifiersRespectCountCapsSelfStackingSlotsAndHosts() {
        Settings s = settings(2, true, true);
        PlannedEnemy e = new PlannedEnemy(unit("u", 1, Bucket.UNIT), 1, 0);
        // Sword and axe both fill the main hand; enchant needs an armor host.
        ModOption sword = new ModOption("sword", new double[] {1}, 2, 10, Set.of(), x -> true, "mainhand", null);
        ModOption axe = new ModOption("axe", new double[] {1}, 2, 10, Set.of(), x -> true, "mainhand", null);
        ModOption enchant = new ModOption("enchant", new double[] {1}, 2, 10, Set.of(), x -> true, null, "armor");
        // There is no armor slot yet, and an option whose predicate refuses the enemy is blocked
        // too.
        assertFalse(SpawnPlanner.canApply(e, enchant, s), "no armor slot yet");
        assertFalse(SpawnPlanner.canApply(e, new ModOption("no", new double[] {1}, 2, 10, Set.of(), x -> false, null, null), s));
        assertTrue(SpawnPlanner.canApply(e, sword, s));
        // Once the sword is on, the same option cannot stack, and the axe finds the main hand
        // taken.
        e.modifiers.add(new PlannedModifier("sword", 0, 1, "mainhand"));
        assertFalse(SpawnPlanner.canApply(e, sword, s));
        assertFalse(SpawnPlanner.canApply(e, axe, s), "the main hand is taken");
        // A helmet in the head slot gives enchant an armor host, but with two modifiers already on
        // it fits only once the cap is raised to 3.
        e.modifiers.add(new PlannedModifier("helmet", 0, 1, "head"));
        assertFalse(SpawnPlanner.canApply(e, enchant, s), "two modifiers is the cap");
        assertTrue(SpawnPlanner.canApply(e, enchant, settings(3, true, true)), "a provided helmet is an armor slot");
        // An option with an empty tier array is never bought, even with 100 DP available.
        ModOption tierless = new ModOption("tierless", new double[0], 2, 10, Set.of(), x -> true, null, null);
        Plan plan = SpawnPlanner.plan(100, 0, List.of(unit("u", 1, Bucket.UNIT)), List.of(tierless), s, new Inflation(), new Random(1));
        assertTrue(plan.enemies().stream().allMatch(x -> x.modifiers.isEmpty()), "a modifier with no tiers is never bought");
    }
}
