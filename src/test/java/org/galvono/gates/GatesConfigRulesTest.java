/*
 * Checks the results of GatesConfig.set: null for accepted text, a message for refused text, and a
 * refusal leaves the earlier value in place. It also checks how the list readers turn list
 * settings into numbers. The tests change the shared static config values.
 */
package org.galvono.gates;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

/** GatesConfig.set's parsing and refusals per kind, and the readers that turn list settings into numbers. */
class GatesConfigRulesTest {
    static String set(String key, String raw) { return GatesConfig.set(GatesConfig.entry(key), raw); }

    @Test
    void numbersAreTrimmedBoundsAreInclusiveAndRefusalsKeepTheValue() {
        // Surrounding blanks are trimmed, and the upper bound 512 is itself accepted.
        assertNull(set("general.mobCap", " 512 "));
        assertEquals("out of range 1..512", set("general.mobCap", "513"));
        assertEquals("not a number", set("general.mobCap", "6.5"));
        assertEquals(512, GatesConfig.MOB_CAP.get());
        // "1e2" is accepted as 100.0, and both -Infinity and NaN fall outside the range check.
        assertNull(set("spawner.hazardCost", "1e2"));
        assertEquals("out of range 0.1..1000.0", set("spawner.hazardCost", "-Infinity"));
        assertEquals("out of range 0.1..1000.0", set("spawner.hazardCost", "NaN"));
        assertEquals(100.0, GatesConfig.HAZARD_COST.get());
    }

    @Test
    void booleansEnumsAndListsParseTheirOwnWay() {
        assertNull(set("worldgen.enabled", " FALSE "));
        assertEquals("expected true/false", set("worldgen.enabled", "1"));
        assertFalse(GatesConfig.WORLDGEN_ENABLED.get());
        assertNull(set("general.showDangerPoints", "never"));
        assertEquals("expected one of [ALWAYS, CREATIVE, NEVER]", set("general.showDangerPoints", "sometimes"));
        assertEquals(GatesConfig.NumbersMode.NEVER, GatesConfig.SHOW_DANGER_POINTS.get());
        GatesConfig.Entry list = GatesConfig.entry("lootBags.blacklist");
        // Items are trimmed and blank items dropped, so the list becomes "minecraft:diamond" and
        // "alexsmobs".
        assertNull(GatesConfig.set(list, "minecraft:diamond, ,alexsmobs,"));
        assertNull(GatesConfig.set(list, list.valueAsString()), "a shown list reads back unchanged");
        assertEquals(List.of("minecraft:diamond", "alexsmobs"), GatesConfig.BAG_BLACKLIST.get());
        // Text that is only blanks gives an empty list.
        assertNull(GatesConfig.set(list, "  "));
        assertEquals(List.of(), GatesConfig.BAG_BLACKLIST.get());
    }

    @Test
    void listReadersClampIndexesAndFallBackOnBadText() {
        set("spawner.priorityWeights", "1, x, -3");
        // Non-numeric text reads as 0.4, a negative weight clamps to 0.0, and the two positions
        // left unset read as 0.8 and 1.0.
        assertArrayEquals(new double[] {1.0, 0.4, 0.0, 0.8, 1.0}, GatesConfig.priorityWeights());
        set("lootBags.gearMaxDpPerTier", "0.5, 2");
        // Tier -1 clamps to the first entry and tier 7 to the last; unparseable text falls back to
        // the given default 9.
        assertEquals(0.5, GatesConfig.perTier(GatesConfig.BAG_GEAR_MAX_DP, -1, 9));
        assertEquals(2.0, GatesConfig.perTier(GatesConfig.BAG_GEAR_MAX_DP, 7, 9));
        set("lootBags.gearMaxDpPerTier", "lots");
        assertEquals(9.0, GatesConfig.perTier(GatesConfig.BAG_GEAR_MAX_DP, 0, 9));
        set("general.stageCooldownSeconds", "6, -2, x");
        // A negative value reads as 0, and indexes past the parsed entries, like empty text, give
        // 8.
        assertEquals(List.of(6, 0, 8), List.of(0, 1, 5).stream().map(GatesConfig::stageCooldownSeconds).toList());
        set("general.stageCooldownSeconds", "");
        assertEquals(8, GatesConfig.stageCooldownSeconds(0));
    }
}
