package org.galvono.gates.wave;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.random.RandomGenerator;

import org.jetbrains.annotations.Nullable;

/**
 * Pure (MC-free) knapsack that buys a wave from a budget. Three buckets — unit / modifier /
 * wildcard — each with its own slice, but leftovers roll over: wildcard leftovers flow to
 * modifiers, modifier + unit leftovers flow to overflow hazards. Every purchase feeds back by
 * inflating its own price, so the menu gets pricier as it's bought from. Structural constraints
 * (count caps, slot exclusivity) are enforced hard here; only soft taste (priority tiers,
 * adaptation) rides the weights.
 */
public final class SpawnPlanner {

    /** Which slice of the wave budget a unit is purchased from. */
    public enum Bucket { UNIT, WILDCARD }

    /** A monster the planner may buy. {@code tags} are structural tags (e.g. {@code slot:head})
     *  constraints check against; {@code counters} are counter ids matched against adaptation. */
    public record UnitOption(String id, double baseCost, int priority, int weight,
                             Bucket bucket, Set<String> tags, Set<String> counters) {}

    /**
     * An attachable modifier. {@code providesSlot} = fills an equipment slot against OTHER
     * modifiers; {@code requiresSlot} = needs the host to have that slot.
     * {@code appliesTo} gates which hosts are valid.
     */
    public record ModOption(String id, double[] tierCosts, int priority, int weight, Set<String> counters,
                            Predicate<UnitOption> appliesTo,
                            @Nullable String providesSlot, @Nullable String requiresSlot) {}

    /** Pack/wave tunables. {@code priorityWeights} is indexed by priority 1..5. */
    public record Settings(double unitShare, double modShare, double wildShare,
                           int maxEnemies, int maxWildcards, int maxModsPerEnemy,
                           double enemyInflation, double modInflation, double[] priorityWeights,
                           @Nullable String adaptedCounter, double adaptationBoost,
                           boolean hazards, boolean rollover, double hazardCost, int maxHazards,
                           double maxEnemyShare) {}

    /** Live purchase counts that drive price inflation (mutable wave state). */
    public static final class Inflation {
        /**
         * Counts persist across plan() calls; plan() never clears them, so prices keep rising
         * until clear() is called.
         */
        public final Map<String, Integer> units = new HashMap<>();
        public final Map<String, Integer> mods = new HashMap<>();
        public void clear() { units.clear(); mods.clear(); }
    }

    /** A planned modifier application. {@code cost} is what the planner budgeted (the tier's
     *  inflated price). */
    public record PlannedModifier(String modId, int tier, double cost, @Nullable String slot) {}

    /** A planned enemy: its inflated unit cost, stacked tiered modifiers, and the loot reserve
     *  (the pack minimum) held back for it. */
    public static final class PlannedEnemy {
        public final UnitOption unit;
        public final double unitCost;
        public final List<PlannedModifier> modifiers = new ArrayList<>();
        /** budget held back from the unit purchase for this enemy (minSpend above its raw cost). */
        double reserve;
        PlannedEnemy(UnitOption unit, double unitCost, double reserve) {
            this.unit = unit; this.unitCost = unitCost; this.reserve = reserve;
        }
        /**
         * Excludes the reserve, so before step 5 an enemy's value is only its raw inflated unit
         * price.
         */
        public double value() {
            double v = unitCost;
            for (PlannedModifier m : modifiers) v += m.cost();
            return v;
        }
        boolean has(String modId) {
            for (PlannedModifier m : modifiers) if (m.modId().equals(modId)) return true;
            return false;
        }
    }

    /** The planned wave: enemies, overflow hazard count, rolled-over budget, and the loot minimum. */
    public record Plan(List<PlannedEnemy> enemies, int hazards, double rollover, double minSpend,
                       double budget) {
        /** Raw enemy value (unit + modifiers). */
        public double enemyValue() { double v = 0; for (var e : enemies) v += e.value(); return v; }
    }

    private SpawnPlanner() {}

    public static Plan plan(double pool, double minSpend, List<UnitOption> units,
                            List<ModOption> mods, Settings s, Inflation inflation, RandomGenerator rng) {
        // A negative pool is clamped to 0, so every bucket starts non-negative.
        double budget = Math.max(0, pool);
        double shareSum = s.unitShare() + s.modShare() + s.wildShare();
        // Shares 0.6/0.4/0.2 sum to 1.2, so norm is 1/1.2 and the buckets get 50%, 33.3% and 16.7%
        // of the budget.
        double norm = shareSum > 1 ? 1.0 / shareSum : 1.0;
        // Split the budget by the shares, normalised when they exceed 100%.
        double unitBudget = budget * s.unitShare() * norm;
        double modBudget = budget * s.modShare() * norm;
        double wildBudget = budget * s.wildShare() * norm;
        // minSpend is reserved by each unit purchase, not subtracted here.
        if (shareSum < 1) unitBudget += budget * (1 - shareSum); // unassigned share falls back to the unit bucket

        List<PlannedEnemy> wildcards = new ArrayList<>();
        List<PlannedEnemy> regulars = new ArrayList<>();

        // 1) wildcards: planned first from their own slice (count-capped)
        while (wildcards.size() < s.maxWildcards() && wildcards.size() < s.maxEnemies()) {
            // This is copied to a local for the lambda; prices are re-read each round because
            // every buy inflates them.
            double avail = wildBudget;
            List<UnitOption> opts = units.stream()
                    .filter(u -> u.bucket() == Bucket.WILDCARD && effectiveCost(u, inflation, s, minSpend) <= avail)
                    .toList();
            if (opts.isEmpty()) break;
            UnitOption pick = pickWeighted(opts, u -> weight(u.priority(), u.weight(), u.counters(), s), rng);
            wildBudget -= buy(pick, inflation, s, minSpend, wildcards);
        }
        // 2) Wildcard leftovers roll into the modifier bucket.
        modBudget += wildBudget;
        // 3) a per-enemy affordability cap (a share of the budget, but never below the cheapest unit)
        //    keeps one enemy from draining the unit budget whole.
        double cheapestUnit = units.stream().filter(u -> u.bucket() == Bucket.UNIT)
                .mapToDouble(u -> effectiveCost(u, inflation, s, minSpend)).min().orElse(0);
        // This is computed once from prices before any regular purchase and is not raised as the
        // cheapest unit inflates. With no UNIT options it falls back to 0.
        double enemyCap = Math.max(budget * s.maxEnemyShare(), cheapestUnit);
        // Buy regular enemies up to the count cap from the unit budget.
        while (wildcards.size() + regulars.size() < s.maxEnemies()) {
            // The cap applies per enemy, not to the total spent on regulars.
            double avail = Math.min(unitBudget, enemyCap);
            List<UnitOption> opts = units.stream()
                    .filter(u -> u.bucket() == Bucket.UNIT && effectiveCost(u, inflation, s, minSpend) <= avail)
                    .toList();
            if (opts.isEmpty()) break;
            UnitOption pick = pickWeighted(opts, u -> weight(u.priority(), u.weight(), u.counters(), s), rng);
            // buy: deduct the effective cost, keeping minSpend above the raw cost as the enemy's reserve
            unitBudget -= buy(pick, inflation, s, minSpend, regulars);
        }
        // 4) never ship a pack without ≥1 mob — if no unit could be bought, field the cheapest one
        //    and pay for it from the unit bucket, spilling into the modifier bucket only if the
        //    whole enemy budget can't cover even that.
        if (wildcards.isEmpty() && regulars.isEmpty() && !units.isEmpty()) {
            // This considers every unit, wildcards included, at inflated price without the
            // minSpend floor, and always files it as a regular.
            UnitOption cheapest = Collections.min(units, (a, b) -> Double.compare(
                    inflatedUnit(a, inflation, s), inflatedUnit(b, inflation, s)));
            double raw = inflatedUnit(cheapest, inflation, s);
            regulars.add(new PlannedEnemy(cheapest, raw, 0)); // zero reserve — the pack pays cost only
            inflation.units.merge(cheapest.id(), 1, Integer::sum);
            // The charge is capped at what both buckets hold, so neither goes negative. Raw 10,
            // units 3, mods 4 gives take 7: units pay 3, mods pay 4, and the other 3 is never
            // charged.
            double take = Math.min(raw, unitBudget + modBudget);
            double fromUnits = Math.min(take, unitBudget);
            unitBudget -= fromUnits;
            modBudget -= take - fromUnits;
        }

        // 5) modifiers into each enemy's reserve, then the modifier bucket (which now includes the
        //    unspent unit money) splits the rest across enemies.
        List<PlannedEnemy> all = new ArrayList<>(regulars);
        all.addAll(wildcards);
        for (PlannedEnemy e : all) {
            int guard = 0;
            // The guard caps each enemy at 64 reserve purchases, even if a modifier costs nearly
            // nothing.
            while (e.reserve > 1e-9 && guard++ < 64) {
                double spent = buyModifier(e, e.reserve, mods, s, inflation, rng);
                if (spent <= 0) {
                    // The weighted pick found no modifier within the reserve — buy the CHEAPEST
                    // attachable modifier, topping up from the modifier bucket, so the reserve
                    // still lands on the pack instead of being handed back.
                    ModOption cheapest = null;
                    for (ModOption m : mods) {
                        if (canApply(e, m, s) && (cheapest == null
                                || tierCost(m, 0, inflation, s) < tierCost(cheapest, 0, inflation, s))) cheapest = m;
                    }
                    // The top-up can only use wildcard leftovers and the modifier share, because
                    // unit money joins the bucket after this loop.
                    if (cheapest == null || tierCost(cheapest, 0, inflation, s) > e.reserve + modBudget) break;
                    double cost = tierCost(cheapest, 0, inflation, s);
                    e.modifiers.add(new PlannedModifier(cheapest.id(), 0, cost, cheapest.providesSlot()));
                    inflation.mods.merge(cheapest.id(), 1, Integer::sum);
                    // A reserve of 2 and a cost of 5 takes 3 from the bucket. Only one such
                    // fallback is made per enemy.
                    modBudget -= cost - e.reserve;
                    e.reserve = 0;
                    break;
                }
                e.reserve -= spent;
            }
            // applyTier accepts costs up to 1e-9 over the allowance, so the reserve can end
            // slightly negative.
            modBudget += Math.max(0, e.reserve); // return only what couldn't be spent
            e.reserve = 0;
        }
        modBudget += Math.max(0, unitBudget); // no units left to buy — the unspent unit money funds modifiers
        int guard = 0;
        // Each pass adds a modifier, and canApply forbids repeats and enforces maxModsPerEnemy, so
        // the list of options runs dry. The guard bounds the loop anyway.
        while (modBudget > 1e-9 && guard++ < 4096) {
            double available = modBudget;
            // keep mods that some enemy can take and whose tier 0 fits the budget; canApply goes
            // first, as it rejects a mod with no tiers before tier 0 is indexed
            List<ModOption> affordable = mods.stream()
                    .filter(m -> all.stream().anyMatch(e -> canApply(e, m, s)))
                    .filter(m -> tierCost(m, 0, inflation, s) <= available)
                    .toList();
            if (affordable.isEmpty()) break;
            ModOption mod = pickWeighted(affordable, m -> weight(m.priority(), m.weight(), m.counters(), s), rng);
            // This is never empty, because affordable kept only mods some enemy can take.
            List<PlannedEnemy> targets = all.stream().filter(e -> canApply(e, mod, s)).toList();
            // weight targets toward more valuable enemies
            PlannedEnemy target = pickWeighted(targets, e -> 1.0 + e.value(), rng);
            // The whole remaining bucket is the allowance, so one modifier may take it all at a
            // high tier.
            double spent = applyTier(target, mod, available, inflation, s, rng);
            // A chosen tier costing 0 ends the loop even if budget remains.
            if (spent <= 0) break;
            modBudget -= spent;
        }

        double leftover = Math.max(0, modBudget);
        int hazards = 0;
        if (s.hazards()) {
            // The 1e-9 slack lets a leftover equal to the cost buy a hazard despite rounding.
            // Leftover 7, cost 3, cap 5 gives 2 hazards and 1 left. A hazardCost of 0 or less is
            // bounded only by maxHazards.
            while (leftover + 1e-9 >= s.hazardCost() && hazards < s.maxHazards()) { hazards++; leftover -= s.hazardCost(); }
        }
        // When rollover is off, whatever is left after hazards is dropped.
        double rollover = s.rollover() ? Math.max(0, leftover) : 0;
        // randomise the regular spawn order; wildcards stay at the end
        Collections.shuffle(regulars, new Random(rng.nextLong()));
        List<PlannedEnemy> ordered = new ArrayList<>(regulars);
        ordered.addAll(wildcards);
        return new Plan(ordered, hazards, rollover, minSpend, budget);
    }

    // — weights & inflation —

    /** Soft-bias weight: weight × the priority's factor, boosted if the item counters the adapted counter. */
    static double weight(int priority, int weight, Set<String> counters, Settings s) {
        // Priority is clamped to 1..5, so priority 7 uses index 4; priorityWeights needs at least
        // 5 entries.
        int p = Math.max(1, Math.min(5, priority));
        // Negative weights count as 0.
        double w = Math.max(0, weight) * s.priorityWeights()[p - 1];
        if (s.adaptedCounter() != null && counters.contains(s.adaptedCounter())) w *= s.adaptationBoost();
        return w;
    }

    /** A unit's current inflated price. */
    static double inflatedUnit(UnitOption u, Inflation inf, Settings s) {
        return DpMath.inflatedCost(u.baseCost(), inf.units.getOrDefault(u.id(), 0), s.enemyInflation());
    }

    /** A unit's purchase price for this wave — inflated, floored at the minSpend. */
    static double effectiveCost(UnitOption u, Inflation inf, Settings s, double minSpend) {
        // Inflated 4 with minSpend 6 costs 6, leaving a reserve of 2.
        return Math.max(inflatedUnit(u, inf, s), minSpend);
    }

    /**
     * The tier must index into tierCosts. All tiers of a mod share one inflation count.
     */
    static double tierCost(ModOption m, int tier, Inflation inf, Settings s) {
        return DpMath.inflatedCost(m.tierCosts()[tier], inf.mods.getOrDefault(m.id(), 0), s.modInflation());
    }

    /** Book a unit purchase: record it with the minSpend excess as its reserve, bump inflation.
     *  Returns the effective cost, deducted from the bucket it was bought from. */
    private static double buy(UnitOption u, Inflation inf, Settings s, double minSpend, List<PlannedEnemy> out) {
        // The price is read before the count is bumped, so the enemy records the price it was
        // bought at.
        double raw = inflatedUnit(u, inf, s);
        double eff = Math.max(raw, minSpend);
        out.add(new PlannedEnemy(u, raw, eff - raw));
        inf.units.merge(u.id(), 1, Integer::sum);
        return eff;
    }

    // — modifier application —

    static boolean canApply(PlannedEnemy e, ModOption m, Settings s) {
        if (e.modifiers.size() >= s.maxModsPerEnemy()) return false;          // per-host count cap
        // This runs ahead of the slot checks, and callers rely on it before indexing tier 0.
        if (m.tierCosts().length == 0) return false;                          // no tiers → not purchasable
        if (e.has(m.id())) return false;                                      // not stackable with itself
        if (!m.appliesTo().test(e.unit)) return false;                          // host capability
        // Only modifiers block a provided slot; the host's own slot tags do not.
        if (m.providesSlot() != null && providesSlot(e, m.providesSlot())) return false; // slot exclusivity
        return m.requiresSlot() == null || hasSlot(e, m.requiresSlot());      // host must have the required slot
    }

    /** Does a modifier already fill this equipment slot? */
    private static boolean providesSlot(PlannedEnemy e, String slot) {
        for (PlannedModifier pm : e.modifiers) {
            if (slot.equals(pm.slot())) return true;
        }
        return false;
    }

    /** Does this host have a slot of this type? {@code armor} is satisfied by ANY armor slot
        (head/chest/legs/feet); otherwise the host must carry the {@code slot:} tag or a modifier
        must already provide the slot. */
    static boolean hasSlot(PlannedEnemy e, String slot) {
        if (slot.equals("armor")) {
            for (String part : new String[]{"head", "chest", "legs", "feet"}) {
                // This recurses one level at most, since the armor parts are never "armor"
                // themselves.
                if (hasSlot(e, part)) return true;
            }
            return false;
        }
        // A slot provided by an earlier modifier satisfies requiresSlot, so the order of
        // application changes what is valid.
        return e.unit.tags().contains("slot:" + slot) || providesSlot(e, slot);
    }

    /** Pick a weighted modifier that fits the allowance and apply it. Returns amount spent. */
    private static double buyModifier(PlannedEnemy e, double allowance, List<ModOption> mods, Settings s,
                                      Inflation inf, RandomGenerator rng) {
        List<ModOption> opts = mods.stream()
                .filter(m -> canApply(e, m, s) && tierCost(m, 0, inf, s) <= allowance).toList();
        if (opts.isEmpty()) return 0;
        ModOption mod = pickWeighted(opts, m -> weight(m.priority(), m.weight(), m.counters(), s), rng);
        return applyTier(e, mod, allowance, inf, s, rng);
    }

    /** Apply a modifier at the highest tier within the allowance, or (half the time) at a uniformly
        random tier up to it. Returns the amount spent (0 if no tier of this mod fits). */
    private static double applyTier(PlannedEnemy e, ModOption mod, double allowance, Inflation inf, Settings s,
                                     RandomGenerator rng) {
        int highest = -1;
        for (int t = 0; t < mod.tierCosts().length; t++) {
            if (tierCost(mod, t, inf, s) <= allowance + 1e-9) highest = t;
        }
        if (highest < 0) return 0;
        // pick the top tier, or settle lower
        int tier = rng.nextBoolean() ? highest : rng.nextInt(highest + 1);
        double cost = tierCost(mod, tier, inf, s);
        e.modifiers.add(new PlannedModifier(mod.id(), tier, cost, mod.providesSlot()));
        inf.mods.merge(mod.id(), 1, Integer::sum);
        return cost;
    }

    /** Weighted pick; uniform if all weights are zero (so a non-empty list always yields a choice). */
    static <T> T pickWeighted(List<T> options, ToDoubleFunction<T> weightFn, RandomGenerator rng) {
        double total = 0;
        for (T o : options) total += Math.max(0, weightFn.applyAsDouble(o));
        // Callers must pass a non-empty list; a zero total falls back to uniform.
        if (total <= 0) return options.get(rng.nextInt(options.size()));
        double r = rng.nextDouble() * total;
        for (T o : options) {
            r -= Math.max(0, weightFn.applyAsDouble(o));
            if (r <= 0) return o;
        }
        // This is reached only when rounding leaves r slightly above 0 after the last option.
        return options.get(options.size() - 1);
    }
}
