/*
 * Drives world actions through a shared ConsoleHarness host: holding and using items, breaking
 * blocks, ticking, teleporting and /gates admin commands. It then inspects gate block entities
 * directly. Each test works at its own coordinates so gates left by other tests in the shared
 * world do not interfere. The one test that changes world difficulty and the peaceful setting
 * restores both at its end. gateAt is package-visible and static so LocateRuinsTest can reuse it.
 */
package org.galvono.gates.example;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.phys.AABB;
import org.galvono.gates.block.GateBlock;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.blockentity.GateState;
import org.junit.jupiter.api.Test;

/** Issue 5's console jobs that the game tests don't reach: the world verbs and the admin commands. */
class GatesWorldConsoleTest extends ConsoleHarness {
    /**
     * Casts the block entity at that position in the player's level; null when nothing is there,
     * which the breaking test relies on.
     */
    static GateBlockEntity gateAt(int x, int y, int z) { return (GateBlockEntity) host.player.m_9236_().m_7702_(new BlockPos(x, y, z)); }

    @Test
    void usePlacesAnAttunedLockedGateAndTwoClicksOpenIt() {
        // Using the top face of y 63 places the block at y 64, where the unattuned gate attunes to
        // castle_gate.
        run("hold gates:gate", "use 20 63 20");
        GateBlockEntity gate = gateAt(20, 64, 20);
        assertEquals("gates:castle_gate", String.valueOf(gate.typeId()));
        // A freshly placed gate carries the LOCKED property.
        assertTrue(gate.m_58900_().m_61143_(GateBlock.LOCKED));
        // A sneaking use only reports the wave count, and sneak is switched off again so the next
        // uses act normally.
        assertTrue(run("sneak on", "use 20 64 20", "sneak off").contains("[actionbar] Castle Gate - 10/10 waves left"));
        // The first click on the upper half at y 65 knocks, and the second click on the base
        // starts wave 1.
        assertTrue(run("use 20 65 20").contains("You knock on the Castle Gate"));
        assertTrue(run("use 20 64 20").contains("wave 1/10 begins"));
    }

    @Test
    void gateCommandsAnswerAndChangeTheGate() {
        // "sideways" is accepted as a facing and the gate ends up facing NORTH.
        run("/gates place 30 64 30 sideways gates:castle_gate");
        assertEquals(Direction.NORTH, gateAt(30, 64, 30).facing());
        String info = run("/gates gate 30 64 30 info");
        // On normal difficulty a fresh castle gate prices its next wave at 8.0 DP.
        assertTrue(info.contains("Castle Gate (gates:castle_gate)") && info.contains("Waves left: 10/10") && info.contains("Next wave: 8.0 DP"), info);
        // Every change must answer Done. Exhaust, recharge and reset come after the type change,
        // and the type stays infernal_gate through them.
        for (String change : new String[] {"dp 20", "waves 3", "type gates:infernal_gate", "difficulty hard", "exhaust", "recharge", "reset"})
            assertTrue(run("/gates gate 30 64 30 " + change).contains("[chat] Done"), change);
        assertEquals("gates:infernal_gate", String.valueOf(gateAt(30, 64, 30).typeId()));
        assertTrue(run("/gates gate 35 64 30 info").contains("No gate there"));
        assertTrue(run("/gates give gates:nope").contains("Unknown gate type"));
    }

    @Test
    void worldDifficultySetsTheAutoBaselineAndPeacefulKeepsGatesShut() {
        // On hard the same fresh gate reads 12.0 DP against 8.0 on normal, so the world difficulty
        // sets the baseline.
        assertTrue(run("/difficulty hard", "/gates place 80 64 80 north gates:castle_gate", "/gates gate 80 64 80 info").contains("Next wave: 12.0 DP"));
        assertTrue(run("/difficulty peaceful", "use 80 65 80", "use 80 64 80").contains("[actionbar] Gates stay shut on Peaceful"));
        assertTrue(run("/gates config general.allowOpenInPeaceful true", "use 80 65 80", "use 80 64 80").contains("wave 1/10 begins"));
        // Restores the defaults so later tests in this class run on normal with peaceful opening
        // off.
        run("/gates config general.allowOpenInPeaceful false", "/difficulty normal");
    }

    @Test
    void dpPricesShowSetAndReset() {
        // Writes to the shared DP registry; the show form lists the built-in 1.0 as the default
        // and marks the entry as set, and reset returns it to 1.0.
        assertTrue(run("/gates dp entity minecraft:zombie 3.5").contains("minecraft:zombie is now 3.5 DP"));
        assertTrue(run("/gates dp entity minecraft:zombie").contains("minecraft:zombie: 3.5 DP (default 1.0, set)"));
        assertTrue(run("/gates dp entity minecraft:zombie reset").contains("minecraft:zombie is now 1.0 DP"));
    }

    @Test
    void exhaustedGateBreaksOnlyWithADiamondPickaxeAndDropsItsProfile() {
        run("/gates place 40 64 40 north gates:infernal_gate", "hold minecraft:diamond_pickaxe");
        // A locked gate cannot be broken even with a diamond pickaxe.
        assertTrue(run("break 40 64 40").contains("did not break"), "locked");
        // The 77 DP marks this gate's profile so the dropped item can later be shown to carry it,
        // and exhausting makes the gate breakable.
        run("/gates gate 40 64 40 dp 77", "/gates gate 40 64 40 exhaust", "hold minecraft:iron_pickaxe");
        assertTrue(run("break 40 65 40").contains("did not break"), "iron");
        // The main hand is emptied before collecting so the dropped gate lands in slot 0. The
        // player steps onto the spot, waits two ticks to pick it up, then moves away.
        run("hold minecraft:diamond_pickaxe", "break 40 65 40", "hold minecraft:air", "teleport 40 64 40", "tick 2", "teleport 0 64 0");
        assertNull(gateAt(40, 64, 40));
        assertTrue(run("inventory").contains("[inventory] 0: 1 x Infernal Gate"));
        // Placing the dropped item brings back the exhausted state and the 77 DP it carried.
        run("use 44 63 44");
        assertEquals(GateState.EXHAUSTED, gateAt(44, 64, 44).state());
        assertEquals(77.0, gateAt(44, 64, 44).profile().nextWaveDp, 1e-6);
    }

    @Test
    void aCrystalOnAPedestalRechargesAndAnAnchorResets() {
        // The pedestal stands three blocks north of the gate at z 47. An end crystal used on it
        // starts the ritual, and 300 ticks let it finish.
        run("/gates place 50 64 50 north gates:castle_gate", "/gates gate 50 64 50 dp 30", "/gates gate 50 64 50 exhaust",
                "setblock 50 64 47 gates:gate_pedestal", "hold minecraft:end_crystal", "use 50 64 47", "tick 300");
        // The recharge restores all 10 waves but keeps the 30 DP set earlier.
        assertEquals(10, gateAt(50, 64, 50).profile().wavesRemaining);
        assertEquals(30.0, gateAt(50, 64, 50).profile().nextWaveDp, 1e-6);
        // A respawn anchor with 3 charges does nothing to an exhausted gate, which stays at 0
        // waves.
        run("/gates gate 50 64 50 exhaust", "setblock 50 65 47 minecraft:respawn_anchor[charges=3]", "tick 100");
        assertEquals(0, gateAt(50, 64, 50).profile().wavesRemaining);
        // With 4 charges the anchor resets the gate, bringing its next wave back to the 8.0 DP
        // default.
        run("setblock 50 65 47 minecraft:respawn_anchor[charges=4]", "tick 200");
        assertEquals(8.0, gateAt(50, 64, 50).profile().nextWaveDp, 1e-6);
    }

    @Test
    void anAdminRechargeDuringARitualReleasesTheCrystal() {
        // After 10 ticks the ritual is still running when the admin recharge arrives and breaks
        // it.
        String printed = run("teleport 72 65 72", "/gates place 70 64 70 north gates:castle_gate", "/gates gate 70 64 70 exhaust",
                "setblock 70 64 67 gates:gate_pedestal", "hold minecraft:end_crystal", "use 70 64 67", "tick 10",
                "/gates gate 70 64 70 recharge");
        assertTrue(printed.contains("[actionbar] The ritual was broken"), printed);
        assertEquals(GateState.IDLE, gateAt(70, 64, 70).state());
        // Exactly one end crystal is left in the box around the site after the broken ritual.
        var crystals = host.player.m_9236_().m_45976_(EndCrystal.class, new AABB(60, 60, 60, 80, 70, 80));
        assertTrue(crystals.size() == 1 && !crystals.get(0).m_20147_());
    }
}
