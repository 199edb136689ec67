/*
 * Names eight kill methods, each with a lower-case id. byId ignores case and returns OTHER for any
 * string that matches none of them, including null.
 */
package org.galvono.gates.wave;

import java.util.Locale;

public enum KillMethod {
    MELEE, PROJECTILE, EXPLOSION, FIRE, MAGIC, TRAP, SUMMON, OTHER;

    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static KillMethod byId(String id) {
        for (KillMethod m : values()) {
            if (m.id().equalsIgnoreCase(id)) {
                return m;
            }
        }
        return OTHER;
    }
}
