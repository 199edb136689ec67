/*
 * Turns a gate run into a score in [-1, 1] from clear speed, damage taken and blocks broken. It
 * then maps that score to a bonus or penalty percent, with a dead zone around zero. Both methods
 * are pure and share only the Settings record.
 */
package org.galvono.gates.wave;

/** Report-card score and bonus math, free of game-engine types. */
public final class PerformanceMath {
    /** Clear time against par, participant damage against participant health, blocks. */
    public record Input(double clearSeconds, double parSeconds, double playerDamage,
                        double participantHealth, int blocksDestroyed) {
    }

    /** Thresholds interpolate linearly: fast/slow are clear-time vs par; heavy is damage ratio. */
    public record Settings(double fastRatio, double slowRatio, double heavyDamageRatio,
                           int heavyBlocks, double bonusMin, double bonusMax,
                           double penaltyMin, double penaltyMax) {
    }

    private PerformanceMath() {
    }

    public static double score(Input input, Settings settings) {
        // A missing par counts as exactly on par. With fastRatio 0.5 and slowRatio 2, ratio 0.75
        // gives speed 0.5 and ratio 1.5 gives -0.5.
        double ratio = input.parSeconds() <= 0 ? 1 : input.clearSeconds() / input.parSeconds();
        double speed;
        if (ratio <= settings.fastRatio()) {
            speed = 1;
        } else if (ratio >= settings.slowRatio()) {
            speed = -1;
        } else if (ratio <= 1) {
            speed = (1 - ratio) / (1 - settings.fastRatio());
        } else {
            speed = -(ratio - 1) / (settings.slowRatio() - 1);
        }

        double dmgRatio = input.participantHealth() <= 0 ? 0 : input.playerDamage() / input.participantHealth();
        double heavy = Math.max(0.000001, settings.heavyDamageRatio());
        // No damage scores 1, half the heavy ratio scores 0, and the heavy ratio or more scores
        // -1. The small floor on heavy avoids dividing by zero.
        double damage = 1 - 2 * Math.min(1, dmgRatio / heavy);
        double blocks = -Math.min(1, (double) input.blocksDestroyed() / Math.max(1, settings.heavyBlocks()));

        // Blocks can only subtract, and by at most 0.5. For example, speed 1, damage 0 and blocks
        // at the cap give 0.5 - 0.5 = 0.
        double score = ((speed + damage) / 2) + blocks * 0.5;
        return Math.max(-1, Math.min(1, score));
    }

    public static double bonusPercent(double score, Settings settings) {
        double dead = 0.25;
        if (score >= dead) {
            // Scores within ±0.25 earn nothing. A score of 0.25 gives bonusMin and 1 gives
            // bonusMax, so 0.625 lands halfway between them. The penalty mirrors this and is
            // returned as a negative number.
            return settings.bonusMin() + (settings.bonusMax() - settings.bonusMin()) * ((score - dead) / (1 - dead));
        }
        if (score <= -dead) {
            return -(settings.penaltyMin() + (settings.penaltyMax() - settings.penaltyMin())
                    * ((-score - dead) / (1 - dead)));
        }
        return 0;
    }
}
