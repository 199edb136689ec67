/*
 * Checks that GateType JSON decodes with a default for each absent field and survives encoding and
 * decoding unchanged. It also checks that fields present but invalid are rejected, and that the
 * colour codec reads "#RRGGBB", "#AARRGGBB" and plain numbers and writes back what it reads.
 */
package org.galvono.gates.gate;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.util.List;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class GateTypeCodecTest {
    private static final ResourceLocation ID = new ResourceLocation("gates", "test");

    /**
     * Decodes through GateTypes.fromJson, which yields an Optional rather than an error, under the
     * fixed id gates:test.
     */
    private static Optional<GateType> parse(String json) {
        return GateTypes.fromJson(ID, JsonParser.parseString(json));
    }

    @Test
    void typeDecodesWithDefaultsAndSurvivesTheJsonRoundTrip() {
        // Only a name, two wave values, one mob and a tint are given; the assertions below pin the
        // defaults that the decoder fills in for the rest.
        GateType type = parse("""
                {"name":"Test Gate","waves":{"per_session":3,"dp_multiplier":2.5},
                 "mobs":[{"entity":"minecraft:husk","weight":5,"category":"swarm"}],
                 "visual":{"tint":"#80FF8800"}}""").orElseThrow();
        assertEquals("Test Gate", type.name().getString());
        // per_session is an Optional holding 3; the absent stages stays empty and the absent bonus
        // DP becomes 0.0.
        assertEquals(Optional.of(3), type.waves().perSession());
        assertEquals(Optional.empty(), type.waves().stages());
        assertEquals(0.0, type.waves().bonusDp());
        GateMobEntry husk = type.mobs().get(0);
        assertEquals(new ResourceLocation("minecraft", "husk"), husk.entity());
        assertEquals(1, husk.minWave());
        assertEquals(List.of(), husk.counters());
        assertEquals(GateSounds.DEFAULT, type.sounds());
        assertEquals(GateWorldgen.NONE, type.worldgen());
        assertTrue(type.craftable());
        assertEquals("purple", type.bossBar());
        // The 8-digit tint keeps its 0x80 alpha.
        assertEquals(0x80FF8800, type.visual().tint());

        // Encoding with toJson and decoding again must give an equal GateType, defaults included.
        GateType again = GateTypes.fromJson(ID, JsonParser.parseString(GateTypes.toJson(type))).orElseThrow();
        assertEquals(type, again);
    }

    /**
     * Calls the codec directly so the error result can be inspected.
     */
    private static boolean rejected(String json) {
        return GateType.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).error().isPresent();
    }

    @Test
    void presentFieldsThatFailToDecodeAreRejected() {
        // A string where a number belongs, a wave count of 0 and a mob with no entity are each
        // errors, while an empty object decodes.
        assertTrue(rejected("{\"waves\":{\"per_session\":\"x\"}}"));
        assertTrue(rejected("{\"waves\":{\"per_session\":0}}"));
        assertTrue(rejected("{\"mobs\":[{\"weight\":5}]}"));
        assertFalse(rejected("{}"));
    }

    @Test
    void coloursReadHexAndNumbersAndReadBackWhatTheyWrite() {
        // Six hex digits get a full alpha of FF; eight digits carry their own alpha and may be
        // lower case. Four digits or a colour name give no result.
        assertEquals(0xFFFF8800, GateCodecs.parseColor("#FF8800").result().orElseThrow());
        assertEquals(0x80FF8800, GateCodecs.parseColor("#80ff8800").result().orElseThrow());
        assertTrue(GateCodecs.parseColor("#FF88").result().isEmpty());
        assertTrue(GateCodecs.parseColor("orange").result().isEmpty());
        assertEquals(255, GateCodecs.COLOR.parse(JsonOps.INSTANCE, JsonParser.parseString("255")).result().orElseThrow());
        // Encoding then decoding must return the same int, including 0x000000FF, whose alpha is 0.
        for (int colour : new int[] {0xFFFF8800, 0x80FF8800, 0x000000FF}) {
            var json = GateCodecs.COLOR.encodeStart(JsonOps.INSTANCE, colour).result().orElseThrow();
            assertEquals(colour, GateCodecs.COLOR.parse(JsonOps.INSTANCE, json).result().orElseThrow());
        }
        // A fully opaque colour is formatted as six digits, without its alpha.
        assertEquals("#FF8800", GateCodecs.formatColor(0xFFFF8800));
    }
}
