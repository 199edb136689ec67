package org.galvono.gates.gate;

import com.mojang.serialization.Codec;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * Difficulty presets for gate economies. {@link Values} bundles the three numbers a
 * difficulty stands for: {@code (carryover, bonusMultiplier, startingBase)}.
 */
public enum GateDifficulty implements StringRepresentable {
    EASY,
    NORMAL,
    HARD,
    HARDCORE,
    CUSTOM;

    public static final Codec<GateDifficulty> CODEC = StringRepresentable.m_216439_(GateDifficulty::values);

    /** Carryover ratio, DP reward multiplier, starting base DP. */
    public record Values(double carryover, double bonusMultiplier, double startingBase) {
    }

    @Override
    public String m_7912_() {
        // Serialized name is the lowercase constant, e.g. HARDCORE gives "hardcore". Locale.ROOT
        // keeps this independent of the system locale.
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Look up a difficulty by name (case-insensitive). Returns the fallback
     * when the name is unknown so callers don't have to wrap in try/catch.
     */
    public static GateDifficulty byName(String name, GateDifficulty fallback) {
        // Case is ignored, so "Hard" gives HARD. A null or unknown name returns the fallback,
        // which may itself be null.
        for (GateDifficulty d : values()) {
            if (d.name().equalsIgnoreCase(name)) return d;
        }
        return fallback;
    }
}
