package org.galvono.gates.example;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** /locate of gate ruins that cannot generate is refused with the mod's message before the command runs. */
class LocateRuinsTest extends ConsoleHarness {
    @Test
    void locatingRuinsThatCannotGenerateIsRefused() {
        String none = run("/locate structure gates:custom_gate_ruin");
        assertTrue(none.contains("[chat] gates:custom_gate_ruin: no custom gate can generate"), none);
        assertFalse(none.contains("Unknown or incomplete command"), none);

        String off = run("/gates config worldgen.enabled false", "/locate structure gates:castle_gate_ruin");
        assertTrue(off.contains("[chat] gates:castle_gate_ruin: gate ruins are disabled in the config"), off);
        assertFalse(off.contains("Unknown or incomplete command"), off);
    }
}
