/*
 * Starts one GatesConsole host in a temporary game folder that already holds one custom gate file.
 * It feeds console lines to the host and reads what it prints to check registries, loaded data,
 * the client's copy of the gate catalogue, the config command and suggestions. Startup messages
 * sent to System.err are caught in startLog, and one test requires them free of ERROR and WARN.
 * The output buffer is shared and cleared on each run, so each assertion sees only the lines from
 * its own call. The host is shared too, so config changes made by one test persist into the
 * others.
 */
package org.galvono.gates.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.LogicalSide;
import org.galvono.gates.gate.GateTypes;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the example's start: console lines in, printed lines out. */
class GatesConsoleTest {
    /**
     * The six datapack gate ids; ItemsTabRenderingTest reuses this list, and with the one custom
     * gate the catalogue holds 6 + 1 = 7 entries.
     */
    static final List<String> TYPES = List.of("castle_gate", "rotting_gate", "infernal_gate", "ossuary_gate", "ender_gate", "tech_gate");
    @TempDir static Path game;
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static GatesConsole host;
    static String startLog;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("gates.gameDir", game.toString());
        // Written before start() so the custom gate exists at first load. Its id custom:my_arena
        // comes from the file name and "My Arena" from the JSON, as
        // typesListsDatapackAndCustomGates shows.
        Path custom = Files.createDirectories(game.resolve("config/gates/custom_gates"));
        Files.writeString(custom.resolve("my_arena.json"), "{\"name\":\"My Arena\"}");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        // Startup errors are captured here; the finally block restores the real stream even when
        // start() throws, so later output is not lost.
        System.setErr(new PrintStream(err, true));
        try {
            host = new GatesConsole(new PrintStream(out, true));
            host.start();
        } finally {
            System.setErr(stderr);
        }
        startLog = err.toString();
    }

    static String run(String... lines) {
        // Clearing first means the returned text holds only what these lines printed.
        out.reset();
        for (String line : lines) host.line(line);
        return out.toString();
    }

    /**
     * Looks up the built-in registry named by registry and reports whether it holds gates:<id>.
     */
    static boolean has(String registry, String id) {
        return BuiltInRegistries.ACCESS.m_175515_(net.minecraft.resources.ResourceKey.m_135788_(new ResourceLocation(registry))).m_7804_(new ResourceLocation("gates", id));
    }

    @Test
    void modLoadsAndDataLoadsCleanly() {
        for (String id : List.of("gate", "gate_frame", "gate_pedestal")) assertTrue(has("block", id), id);
        for (String id : List.of("gate", "gate_pedestal", "gate_architect", "loot_bag")) assertTrue(has("item", id), id);
        assertTrue(has("block_entity_type", "gate"));
        assertTrue(has("creative_mode_tab", "gates"));
        assertTrue(has("worldgen/structure_type", "gate_ruin"));
        assertTrue(has("worldgen/structure_piece", "gate_ruin"));
        assertTrue(has("worldgen/structure", "castle_gate_ruin") && has("worldgen/structure", "custom_gate_ruin"));
        // The id gates:rewards/wave must be among the ids returned by the server lookup.
        assertTrue(host.server.m_278653_().m_278706_(null).contains(new ResourceLocation("gates", "rewards/wave")));
        // The log is passed as the message so a failure shows what was written.
        assertFalse(startLog.contains("ERROR") || startLog.contains("WARN"), startLog);
    }

    @Test
    void typesListsDatapackAndCustomGates() {
        String printed = run("/gates types");
        // Each id is matched with a trailing space so "gates:castle_gate" cannot pass as a prefix
        // of a longer id.
        for (String id : TYPES) assertTrue(printed.contains("gates:" + id + " ") && printed.contains("[datapack]"), printed);
        assertTrue(printed.contains("custom:my_arena My Arena [custom]"), printed);
    }

    @Test
    void clientHoldsTheSyncedCatalogue() {
        // Runs on the client side, where all() must expose the same keys the server reports
        // through serverView().
        GatesConsole.onSide(LogicalSide.CLIENT, () -> assertEquals(GateTypes.serverView().keySet(), GateTypes.all().keySet()));
        assertEquals(TYPES.size() + 1, GateTypes.serverView().size());
    }

    @Test
    void configShowsSetsAndRefuses() {
        assertTrue(run("/gates config worldgen.enabled").contains("[chat] worldgen.enabled = true"));
        // The new value persists, as the next line reads it back; the shared host keeps it for
        // later tests in this class.
        assertTrue(run("/gates config worldgen.enabled false").contains("[chat] worldgen.enabled = false"));
        assertTrue(run("/gates config worldgen.enabled").contains("= false"));
        // Three refusals: an unknown key, a non-boolean for a boolean, and a number outside
        // 1..512.
        assertTrue(run("/gates config no.such 1").contains("[chat] Unknown setting no.such"));
        assertTrue(run("/gates config worldgen.enabled maybe").contains("[chat] worldgen.enabled: expected true/false"));
        assertTrue(run("/gates config general.mobCap -5").contains("[chat] general.mobCap: out of range 1..512"));
    }

    @Test
    void suggestionsListSubcommandsAndKeys() {
        // The trailing space asks for the next word; subcommands come back comma-separated in
        // alphabetical order.
        assertTrue(run("suggest /gates ").contains("config, dp, gate, give, library, place, reload, settings, types"));
        String keys = run("suggest /gates config ");
        assertTrue(keys.contains("general.mobCap") && keys.contains("worldgen.enabled"), keys);
    }
}
