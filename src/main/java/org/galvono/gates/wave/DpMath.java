package org.galvono.gates.wave;

import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Pure DP-economy math with no Minecraft dependencies.
 */
public final class DpMath {

    private DpMath() {
    }

    /** Wave starting DP = max(0, previousFinalDp) × carryover + startingBase, capped. */
    public static double waveStartDp(double previousFinalDp, double carryover,
                                     double startingBase, double cap) {
        // Example: previous 200, carryover 0.5, base 40 and cap 500 give 140. A negative previous
        // DP counts as 0.
        return Math.min(cap, Math.max(0.0, previousFinalDp) * carryover + startingBase);
    }

    /** Per-stage growth: baseline = waveStartDp × (1 + growthPerStage × stageIndex). */
    public static double stageBaseline(double waveStartDp, int stageIndex, double growthPerStage) {
        // Example: start 100, growth 0.1 and stage 3 give 130. Stage 0 returns the start
        // unchanged.
        return waveStartDp * (1.0 + growthPerStage * stageIndex);
    }

    /**
     * Stage pool = min(cap, max(baseline, baseline + accumulatedBonus) + max(0, rollover)).
     * A negative accumulated bonus cannot lower the pool below the baseline.
     */
    public static double stagePool(double baseline, double accumulatedBonus, double rollover, double cap) {
        // Example: baseline 130, bonus -20, rollover 15 and cap 200 give 145. A negative rollover
        // adds nothing.
        return Math.min(cap, Math.max(baseline, baseline + accumulatedBonus) + Math.max(0.0, rollover));
    }

    /** Per-stage DP bonus = pool × bonusPercent, scaled by difficultyBonusMultiplier only when positive. */
    public static double stageBonusDp(double pool, double bonusPercent, double difficultyBonusMultiplier) {
        double raw = pool * bonusPercent;
        // A negative raw bonus is returned unscaled, so the multiplier only enlarges gains.
        return raw > 0.0 ? raw * difficultyBonusMultiplier : raw;
    }

    /**
     * Minimum DP to spend for a given pool. The threshold tied to the highest pool key that
     * does not exceed {@code pool} applies (e.g. with {@code 0=0,50=25,100=50}, pool 99 → 25;
     * pool 100 or more → 50). A pool below every key forces 0.
     */
    public static double minSpend(double pool, NavigableMap<Double, Double> thresholds) {
        Map.Entry<Double, Double> e = thresholds.floorEntry(pool);
        return e == null ? 0.0 : e.getValue();
    }

    /** Inflated price: baseCost × (1 + rate × timesBought). */
    public static double inflatedCost(double baseCost, int timesBought, double rate) {
        // A negative purchase count counts as 0. Example: cost 10, rate 0.25 and 2 bought give 15.
        return baseCost * (1.0 + rate * Math.max(0, timesBought));
    }

    /**
     * Parse {@code "poolThreshold=minSpend"} strings into a map keyed by pool threshold.
     * Malformed entries are skipped.
     */
    public static NavigableMap<Double, Double> parseThresholds(List<? extends String> raw) {
        NavigableMap<Double, Double> out = new TreeMap<>();
        for (String s : raw) {
            int eq = s.indexOf('=');
            // eq <= 0 rejects both a missing '=' and an empty key. A later duplicate key
            // overwrites an earlier one.
            if (eq <= 0) continue;
            try {
                double pool = Double.parseDouble(s.substring(0, eq).trim());
                double min = Double.parseDouble(s.substring(eq + 1).trim());
                out.put(pool, min);
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }
}
