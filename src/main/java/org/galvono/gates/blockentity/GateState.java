/*
 * Lists the gate lifecycle states with predicates for the door, lock and ritual phases, a
 * translation key per state, and a lookup by name that cannot fail.
 */
package org.galvono.gates.blockentity;

import java.util.Locale;

/** Gate lifecycle states. */
public enum GateState {
    IDLE, OPENING, ACTIVE, EXHAUSTED, RECHARGING, RESETTING;

    public boolean doorsOpen() {
        return this == OPENING || this == ACTIVE;
    }

    public boolean locked() {
        return this != EXHAUSTED;
    }

    public boolean ritual() {
        return this == RECHARGING || this == RESETTING;
    }

    public String key() {
        // Locale.ROOT keeps the lowercasing the same on every system, so RECHARGING gives
        // "gate.gates.state.recharging".
        return "gate.gates.state." + name().toLowerCase(Locale.ROOT);
    }

    public static GateState byName(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException ex) {
            // An unknown name, or one in the wrong case, falls back to IDLE instead of throwing.
            return IDLE;
        }
    }
}
