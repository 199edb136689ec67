/*
 * Unit tests on gate data, run against a temporary game directory. A GateProfile must round-trip
 * through its tag and load absent or unknown values as unset. CustomGateStorage must refuse bad
 * names and invalid gates before writing, skip bad files when loading, and refuse path escapes on
 * delete. GateMobEntry must take its priority and wildcard status from its category unless a
 * priority is given.
 */
package org.galvono.gates.gate;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import org.galvono.gates.wave.KillMethod;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** A gate's saved profile, custom gate files and mob entry rules. */
class GateRulesTest {
    @TempDir static Path game;

    /**
     * Points the game directory at the temporary folder before any storage call, so
     * CustomGateStorage.directory resolves inside it.
     */
    @BeforeAll
    static void gameDir() { System.setProperty("gates.gameDir", game.toString()); }

    @Test
    void profileSurvivesItsTagAndMissingOrUnknownValuesLoadAsUnset() {
        GateProfile p = new GateProfile();
        p.wavesRemaining = 3;
        p.nextWaveDp = 0;
        p.peakDp = 120.25;
        p.difficultyOverride = GateDifficulty.HARDCORE;
        p.lastWaveKills.put(KillMethod.FIRE, 2);
        p.natural = true;
        // Every field set above, including a next-wave DP of 0 and the kill map, must come back
        // equal after save and load, and the loaded profile must count as initialized.
        GateProfile q = GateProfile.load(p.save());
        assertTrue(q.initialized());
        assertEquals(List.of(3, 0.0, 120.25, true, GateDifficulty.HARDCORE, p.lastWaveKills),
                List.of(q.wavesRemaining, q.nextWaveDp, q.peakDp, q.natural, q.difficultyOverride, q.lastWaveKills));
        // A null override is left out of the tag entirely.
        p.difficultyOverride = null;
        CompoundTag tag = p.save();
        assertFalse(tag.m_128441_("Difficulty"));
        // An unknown difficulty name loads as no override, and an unknown kill key is counted
        // under OTHER: "laser" with 4 reads back as OTHER = 4.
        tag.m_128359_("Difficulty", "silly");
        tag.m_128469_("LastWaveKills").m_128405_("laser", 4);
        assertNull(GateProfile.load(tag).difficultyOverride);
        assertEquals(4, GateProfile.load(tag).lastWaveKills.get(KillMethod.OTHER));
        // An empty tag loads with -1 waves and -1.0 DP, and the profile reports itself
        // uninitialized.
        GateProfile empty = GateProfile.load(new CompoundTag());
        assertEquals(List.of(-1, -1.0, false), List.of(empty.wavesRemaining, empty.nextWaveDp, empty.initialized()));
    }

    @Test
    void customGateFilesRefuseBadNamesAndBadGatesAndLoadingSkipsThem() throws Exception {
        // Refused names: empty, 65 characters, upper case, a slash, and a double dot.
        for (String bad : List.of("", "x".repeat(65), "Arena", "a/b", "a..b")) assertFalse(CustomGateStorage.isValidName(bad), bad);
        // 6 + 58 = 64 characters of lower-case letters, dots, hyphens and underscores is accepted,
        // so 64 is the longest allowed length.
        assertTrue(CustomGateStorage.isValidName("a.b-c_" + "x".repeat(58)));
        Path dir = CustomGateStorage.directory();
        // save returns an error message on refusal and an empty Optional on success. JSON that
        // parses but fails the gate codec, such as per_session 0, is refused as well.
        assertTrue(CustomGateStorage.save("../escape", "{}").orElseThrow().startsWith("Invalid name"));
        assertTrue(CustomGateStorage.save("broken", "{\"name\":").orElseThrow().startsWith("Invalid JSON"));
        assertTrue(CustomGateStorage.save("broken", "{\"waves\":{\"per_session\":0}}").isPresent());
        assertFalse(Files.exists(dir.resolve("broken.json")), "a refused gate is never written");
        assertEquals(Optional.empty(), CustomGateStorage.save("arena", "{\"name\":\"Arena <1>\"}"));
        // The file holds the decoded gate written back out, so it gains the default "craftable":
        // true and keeps the name as given.
        String written = Files.readString(dir.resolve("arena.json"));
        assertTrue(written.contains("\"craftable\": true") && written.contains("Arena <1>"), written);
        // A file whose stem is not a valid name and one with broken JSON sit beside arena.json;
        // loadAll must skip both and return only custom:arena.
        Files.writeString(dir.resolve("Bad Name.json"), "{}");
        Files.writeString(dir.resolve("garbled.json"), "{\"waves\":");
        assertEquals(Set.of(new ResourceLocation("custom", "arena")), CustomGateStorage.loadAll().keySet());
        // A traversal name is refused, and deleting the same gate twice succeeds only the first
        // time.
        assertFalse(CustomGateStorage.delete("../arena"));
        assertTrue(CustomGateStorage.delete("arena"));
        assertFalse(CustomGateStorage.delete("arena"));
    }

    @Test
    void mobEntriesTakePriorityAndBucketFromCategoryUnlessGivenOne() {
        // Categories match regardless of case: boss and wildcard give priority 1, elite 3, swarm
        // 5, and an unknown category 4.
        assertEquals(List.of(1, 1, 3, 5, 4), List.of("Boss", "wildcard", "ELITE", "swarm", "odd").stream()
                .map(c -> GateMobEntry.simple("minecraft:zombie", 1, c, 1).effectivePriority()).toList());
        // A boss entry also counts as a wildcard; an elite one does not.
        assertTrue(GateMobEntry.simple("minecraft:zombie", 1, "BOSS", 1).isWildcard());
        assertFalse(GateMobEntry.simple("minecraft:zombie", 1, "elite", 1).isWildcard());
        String json = "{\"entity\":\"minecraft:ravager\",\"category\":\"boss\",\"priority\":%d}";
        // An explicit priority overrides the category (a boss given 5 gets 5), and the codec
        // rejects 6.
        assertEquals(5, GateMobEntry.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json.formatted(5))).result().orElseThrow().effectivePriority());
        assertTrue(GateMobEntry.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json.formatted(6))).error().isPresent());
    }
}
