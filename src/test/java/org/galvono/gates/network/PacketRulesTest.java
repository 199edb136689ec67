/*
 * Exercises the server's handling of client packets on a console host started once for the class.
 * SettingsPacket.apply must report every bad config or DP entry while still applying the good
 * ones. GateActionPacket must clamp wave counts, set or clear a difficulty override, and open a
 * gate only for a player close enough.
 */
package org.galvono.gates.network;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.*;
import org.galvono.gates.GatesConfig;
import org.galvono.gates.blockentity.*;
import org.galvono.gates.dp.DpRegistry;
import org.galvono.gates.example.GatesConsole;
import org.galvono.gates.network.GateActionPacket.Action;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** What the server does with the settings and gate-action packets a client sends. */
class PacketRulesTest {
    @TempDir static Path game;
    static GatesConsole host;

    @BeforeAll
    static void start() {
        // Set before the host starts so that the game's files, such as the DP file read below,
        // land in the temporary directory.
        System.setProperty("gates.gameDir", game.toString());
        host = new GatesConsole(new PrintStream(OutputStream.nullOutputStream()));
        host.start();
    }

    @Test
    void settingsApplyReportsEveryBadEntryAndStillAppliesTheRest() throws Exception {
        // The payload holds a Config compound that maps setting names to string values, plus a Dp
        // list of edits.
        CompoundTag config = new CompoundTag(), payload = new CompoundTag();
        config.m_128359_("general.mobCap", "64");
        config.m_128359_("no.such", "1");
        ListTag dp = new ListTag();
        dp.add(SettingsPacket.dpEdit("entities", "minecraft:zombie", 2.5));
        dp.add(SettingsPacket.dpEdit("entities", "Bad Id!", 1.0));
        dp.add(SettingsPacket.dpEdit("items", "minecraft:stick", Double.NaN));
        // A null DP value is expected to keep the skeleton out of the saved file.
        dp.add(SettingsPacket.dpEdit("entities", "minecraft:skeleton", null));
        payload.m_128365_("Config", config);
        payload.m_128365_("Dp", dp);
        // Compared as a set, since only which errors appear matters: an unknown setting, a bad id
        // and a NaN DP. The valid entries must still be applied.
        assertEquals(Set.of("no.such: unknown setting", "Bad Id!: invalid entry",
                "minecraft:stick: DP must be >= 0"), new HashSet<>(SettingsPacket.apply(payload)));
        assertEquals(64, GatesConfig.MOB_CAP.get());
        // The rejected NaN edit leaves the stick with no explicit item DP.
        assertNull(DpRegistry.explicit(DpRegistry.Section.ITEMS, new ResourceLocation("stick")));
        String saved = Files.readString(DpRegistry.file());
        assertTrue(saved.contains("\"minecraft:zombie\": 2.5") && !saved.contains("minecraft:skeleton\""), saved);
    }

    static void send(BlockPos pos, Action action, double number, String text) {
        // The context names the host player as the sender in the client-to-server direction, so
        // handle runs as if that player had sent the packet.
        NetworkEvent.Context ctx = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, host.player);
        GatesConsole.onSide(LogicalSide.SERVER, () -> new GateActionPacket(pos, action, number, text).handle(() -> ctx));
    }

    @Test
    void gateActionsClampNumbersAndOpenOnlyWithinReach() {
        BlockPos pos = new BlockPos(0, 64, 6);
        host.line("teleport 0 64 0");
        host.line("/gates place 0 64 6 north gates:castle_gate");
        GateBlockEntity gate = (GateBlockEntity) host.player.m_9236_().m_7702_(pos);
        // 12345.7 is clamped to 10000 for both the remaining and the session wave count.
        send(pos, Action.SET_WAVES, 12345.7, "");
        assertEquals(List.of(10000, 10000), List.of(gate.profile().wavesRemaining, gate.profile().sessionWaves));
        // A negative count leaves the gate EXHAUSTED.
        send(pos, Action.SET_WAVES, -3, "");
        assertEquals(GateState.EXHAUSTED, gate.state());
        // 7.9 truncates to 7 and brings the gate back to IDLE.
        send(pos, Action.SET_WAVES, 7.9, "");
        assertEquals(7, gate.profile().wavesRemaining);
        assertEquals(GateState.IDLE, gate.state());
        send(pos, Action.SET_DIFFICULTY, 0, "Hard");
        assertNotNull(gate.profile().difficultyOverride);
        // Empty text clears the override.
        send(pos, Action.SET_DIFFICULTY, 0, "");
        assertNull(gate.profile().difficultyOverride);
        // At z 30 the player is 24 blocks from the gate at z 6, and OPEN must change nothing. At z
        // 0 the player is 6 blocks away, and OPEN must change the state.
        host.line("teleport 0 64 30");
        send(pos, Action.OPEN, 0, "");
        assertEquals(GateState.IDLE, gate.state(), "24 blocks is beyond the opening reach");
        host.line("teleport 0 64 0");
        send(pos, Action.OPEN, 0, "");
        assertNotEquals(GateState.IDLE, gate.state());
    }
}
