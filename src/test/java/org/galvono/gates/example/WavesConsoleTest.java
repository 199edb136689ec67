/*
 * Drives gates through console commands on the ConsoleHarness host and checks a wave from end to
 * end. It covers stages running on to a defeated, unlocked gate with its loot bag, a wave failing
 * once the player leaves, the stop command, and how wave mobs treat each other, explosions and the
 * player. Each test works at its own x (0, 100 and 200) so the gates placed by different tests
 * stay apart. Settings changed with "/gates config" take effect for the commands that follow.
 */
package org.galvono.gates.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.LogicalSide;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.registry.ModItems;
import org.galvono.gates.wave.WaveMobs;
import org.junit.jupiter.api.Test;

/** Issue 6: a gate's waves from the console: stages to the end, failing and stopping, and what wave mobs do. */
class WavesConsoleTest extends ConsoleHarness {
    /**
     * The harness player's level, cast so that block-entity and entity lookups can run on it.
     */
    static ServerLevel level() { return (ServerLevel) host.player.m_9236_(); }

    /**
     * Wave mobs near a gate: every Mob in a box grown by 48 blocks around the gate block that
     * WaveMobs.isWaveMob accepts, so ordinary mobs nearby are not counted.
     */
    static List<Mob> waveMobs(BlockPos gate) {
        return level().m_6443_(Mob.class, new AABB(gate).m_82400_(48), WaveMobs::isWaveMob);
    }

    /** Slays each stage's enemies until the wave is cleared; returns what was printed. */
    static String clearWave(String gate) {
        StringBuilder printed = new StringBuilder(run("tick 100"));
        // Repeats "kill" plus 120 ticks until a "[chat] Wave " line appears. The 20-round cap
        // bounds the wait at 100 + 20 × 120 = 2500 ticks. If the wave never clears, the loop still
        // ends and the caller's assertions fail on the missing messages. The gate's info is
        // appended last so callers can also check its final state.
        for (int i = 0; i < 20 && !printed.toString().contains("[chat] Wave "); i++) printed.append(run("kill", "tick 120"));
        return printed.append(run("/gates gate " + gate + " info")).toString();
    }

    @Test
    void aWaveRunsAllItsStagesThenTheGateUnlocks() {
        // Caps each stage at 2 enemies and prices hazards at 0.1 DP with leftover mode HAZARD.
        // Most of the 200 DP is then left unspent and must turn into hazards, which the session
        // check below expects.
        run("teleport 0 64 0", "/gates config lootBags.onePerPlayer true", "/gates config general.showDangerPoints ALWAYS",
                "/gates config spawner.hazardCost 0.1", "/gates config spawner.leftoverMode HAZARD",
                "/gates config general.maxEnemiesPerStage 2");
        BlockPos core = new BlockPos(0, 64, 6);
        // Sets one wave remaining and a 200 DP pool; the start message is then expected to read
        // wave 10/10 at exactly 200.0 DP.
        run("/gates place 0 64 6 north gates:castle_gate", "/gates gate 0 64 6 waves 1", "/gates gate 0 64 6 dp 200");
        assertTrue(run("/gates gate 0 64 6 start").contains("[chat] Castle Gate: wave 10/10 begins at 200.0 DP"));
        String stage = run("tick 100");
        assertTrue(stage.contains("[actionbar] Stage 1/3: ") && stage.contains("[bossbar] Castle Gate - Wave 10/10 - Stage 1/3"), stage);
        List<Mob> mobs = waveMobs(core);
        assertFalse(mobs.isEmpty());
        // Every mob must stand at a z below the gate block's centre, on the player's side of the
        // north-facing gate, and each must return true from m_21532_.
        assertTrue(mobs.stream().allMatch(m -> m.m_20182_().f_82481_ < core.m_123343_() + 0.5 && m.m_21532_()));
        // At least one mob must have an item in some equipment slot, showing that an upgrade was
        // applied.
        assertTrue(mobs.stream().anyMatch(m -> java.util.Arrays.stream(EquipmentSlot.values()).anyMatch(e -> !m.m_6844_(e).m_41619_())),
                "no enemy wears an upgrade");
        // The block entity at the core exposes the running session, whose hazard list must be
        // non-empty once the leftover DP is spent.
        GateBlockEntity gate = (GateBlockEntity) level().m_7702_(core);
        assertFalse(gate.session().hazards.isEmpty(), "leftover DP buys hazards");
        // These settings change in the middle of the wave, so the later stages spawn up to 64
        // enemies with dearer hazards and rolled-over leftovers; the wave must still reach its
        // end.
        run("/gates config spawner.hazardCost 1", "/gates config spawner.leftoverMode HAZARD_THEN_ROLLOVER",
                "/gates config general.maxEnemiesPerStage 64");

        // The expected end of the wave: stage 2 cleared with stage 3 announced, the bag put in the
        // player's inventory because one bag per player is on, the wave cleared, and the gate
        // defeated and unlocked.
        String printed = clearWave("0 64 6");
        assertTrue(printed.contains("[chat] Stage 2/3 cleared") && printed.contains("[actionbar] Stage 3/3: "), printed);
        assertTrue(printed.contains("[chat] You received: Castle Gate Treasure Bag") && printed.contains("[chat] Wave 10/10 cleared at "), printed);
        assertTrue(printed.contains("[chat] The gate is defeated and unlocked") && printed.contains("[chat] Defeated"), printed);
        assertTrue(run("inventory").contains("x Castle Gate Treasure Bag"));
        // Clearing the wave must leave experience orbs within 12 blocks of the core.
        assertFalse(level().m_45976_(ExperienceOrb.class, new AABB(core).m_82400_(12)).isEmpty(), "no experience orbs");
        assertTrue(waveMobs(core).isEmpty());

        // With one bag per player off, the second gate at z −20 is expected to drop its bag as an
        // item entity at the gate instead. The player stands at z −26, six blocks away on the same
        // side, just as at the first gate.
        run("/gates config lootBags.onePerPlayer false", "/gates place 0 64 -20 north gates:castle_gate", "/gates gate 0 64 -20 waves 1",
                "teleport 0 64 -26", "/gates gate 0 64 -20 start");
        assertTrue(clearWave("0 64 -20").contains("[chat] Defeated"));
        assertFalse(level().m_6443_(ItemEntity.class, new AABB(new BlockPos(0, 64, -20)).m_82400_(12),
                i -> i.m_32055_().m_150930_(ModItems.LOOT_BAG.get())).isEmpty(), "no bag dropped at the gate");
    }

    @Test
    void aWaveFailsWhenNobodyStaysAndStopEndsIt() {
        BlockPos core = new BlockPos(100, 64, 6);
        // Starts a wave with the player six blocks from the gate and waits 100 ticks so that its
        // mobs spawn.
        run("teleport 100 64 0", "/gates place 100 64 6 north gates:castle_gate", "/gates gate 100 64 6 start", "tick 100");
        assertFalse(waveMobs(core).isEmpty());
        // Moving the player several hundred blocks away and waiting 640 ticks must fail the wave,
        // return the gate to Idle and remove its mobs.
        String failed = run("teleport 300 64 300", "tick 640", "/gates gate 100 64 6 info");
        assertTrue(failed.contains("[chat] The wave failed") && failed.contains("[chat] Idle"), failed);
        assertTrue(waveMobs(core).isEmpty());

        run("teleport 100 64 0", "/gates gate 100 64 6 start", "tick 100");
        assertFalse(waveMobs(core).isEmpty());
        // Stopping a running wave must remove the boss bar, leave the gate Idle and clear its mobs
        // after one tick.
        String stopped = run("/gates gate 100 64 6 stop", "tick 1", "/gates gate 100 64 6 info");
        assertTrue(stopped.contains("[bossbar] removed") && stopped.contains("[chat] Idle"), stopped);
        assertTrue(waveMobs(core).isEmpty());
    }

    @Test
    void waveMobExplosionsAndHitsCountTowardTheStage() {
        BlockPos core = new BlockPos(200, 64, 6);
        // Block damage from wave explosions starts at 0 so that the first blast can be checked for
        // sparing the terrain.
        run("teleport 200 64 0", "/gates config general.showDangerPoints ALWAYS", "/gates config gate.waveExplosionBlockDamage 0",
                "/gates place 200 64 6 north gates:castle_gate", "/gates gate 200 64 6 start", "tick 100");
        List<Mob> mobs = waveMobs(core);
        // Two mobs are needed: one acts as attacker and explosion source, the other as the victim
        // and the would-be target.
        assertTrue(mobs.size() >= 2);
        Mob a = mobs.get(0), b = mobs.get(1);
        // Runs on the server side, so the damage, targeting and explosion calls act as server
        // logic.
        GatesConsole.onSide(LogicalSide.SERVER, () -> {
            // A hurt call from one wave mob onto another must return false, and setting one as the
            // other's target must not stick.
            assertFalse(b.m_6469_(level().m_269111_().m_269333_(a), 3.0F), "wave mobs must not hurt each other");
            a.m_6710_(b);
            assertNotSame(b, a.m_5448_(), "wave mobs must not target each other");
            // With block damage 0, the block under the first blast must still be the given block
            // type. After the setting is switched to 1, the block under the second blast, 20
            // blocks further along x, must be gone.
            level().m_254849_(a, 190.5, 64, -10.5, 3.0F, Level.ExplosionInteraction.MOB);
            assertTrue(level().m_8055_(new BlockPos(190, 63, -11)).m_60713_(Blocks.f_50440_), "terrain must be spared");
            run("/gates config gate.waveExplosionBlockDamage 1");
            level().m_254849_(a, 210.5, 64, -10.5, 3.0F, Level.ExplosionInteraction.MOB);
            assertTrue(level().m_8055_(new BlockPos(210, 63, -11)).m_60795_(), "blocks must go at full block damage");
            // A 4-point hit on the player from a wave mob must land; the stage report below shows
            // it as damage taken.
            assertTrue(host.player.m_6469_(level().m_269111_().m_269333_(a), 4.0F));
        });
        // Kills the remaining mobs, ticks 40 so the clear is reported, and sets the block-damage
        // setting back to 0.
        String cleared = run("kill", "tick 40", "/gates config gate.waveExplosionBlockDamage 0");
        // (?s) lets .* span the printed lines. The report must show exactly 4 damage, matching the
        // single hit above, and at least one lost block from the full-damage blast; [1-9]\d*
        // refuses 0.
        assertTrue(cleared.matches("(?s).*\\[chat] Stage 1/3 cleared in \\d+s, 4(\\.0)? damage taken, [1-9]\\d* blocks lost.*"), cleared);
    }
}
