/*
 * Finds a castle ruin with /locate and checks that the natural gate at its centre is a castle
 * gate, then checks that refused /locate requests print the mod's own message instead of the
 * command's error.
 */
package org.galvono.gates.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.junit.jupiter.api.Test;

/** /locate finds the ruins that chunks near the player generate; locating ruins that cannot generate is refused with the mod's message before the command runs. */
class LocateRuinsTest extends ConsoleHarness {
    @Test
    void theLocatedCastleRuinHoldsANaturalCastleGate() {
        String found = run("/gates config worldgen.enabled true", "/locate structure gates:castle_gate_ruin");
        Matcher at = Pattern.compile("The nearest gates:castle_gate_ruin is at \\[(-?\\d+), ~, (-?\\d+)]").matcher(found);
        assertTrue(at.find(), found);
        // The gate is expected 8 blocks into x and z from the reported corner: a report of [16, ~,
        // -32] gives a gate at 24, 64, -24.
        int x = Integer.parseInt(at.group(1)) + 8, z = Integer.parseInt(at.group(2)) + 8;
        // One tick after teleporting lets the gate's chunk load before the block entity is read.
        run("teleport " + x + " 64 " + z, "tick 1");
        GateBlockEntity gate = GatesWorldConsoleTest.gateAt(x, 64, z);
        assertTrue(gate.profile().natural);
        assertTrue(run("/gates gate " + x + " 64 " + z + " info").contains("Castle Gate (gates:castle_gate)"));
    }

    @Test
    void locatingRuinsThatCannotGenerateIsRefused() {
        String none = run("/locate structure gates:custom_gate_ruin");
        assertTrue(none.contains("[chat] gates:custom_gate_ruin: no custom gate can generate"), none);
        // The refusal must replace the command's own "Unknown or incomplete command" error rather
        // than come with it.
        assertFalse(none.contains("Unknown or incomplete command"), none);

        String off = run("/gates config worldgen.enabled false", "/locate structure gates:castle_gate_ruin");
        assertTrue(off.contains("[chat] gates:castle_gate_ruin: gate ruins are disabled in the config"), off);
        assertFalse(off.contains("Unknown or incomplete command"), off);
    }
}
