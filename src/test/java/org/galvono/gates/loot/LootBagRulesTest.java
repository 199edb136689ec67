/*
 * Checks that LootBagData survives its stack tag and that bad tag values load within range. It
 * also checks how LootBagContents matches ids against blacklist entries, whether they are passed
 * in directly or read from the lootBags.blacklist setting.
 */
package org.galvono.gates.loot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import org.galvono.gates.GatesConfig;
import org.galvono.gates.gate.GateType;
import org.junit.jupiter.api.Test;

/** A bag's data kept on its stack, and the blacklist's matching. */
class LootBagRulesTest {
    @Test
    void bagDataSurvivesItsTagAndBadTagsLoadInRange() {
        LootBagData bag = new LootBagData(new ResourceLocation("gates", "infernal_gate"), 250.5, 3, 7, true, 4);
        assertEquals(bag, LootBagData.load(bag.save()));
        // An unparsable gate id falls back to GateType.DEFAULT_ID, and the out-of-range numbers
        // saved here load as tier 4 and 0 rolls; tier 4 shows as gold.
        CompoundTag bad = new LootBagData(new ResourceLocation("gates", "x"), 1, 9, 2, false, -5).save();
        bad.m_128359_("Gate", "Not A Gate!");
        LootBagData loaded = LootBagData.load(bad);
        assertEquals(List.of(GateType.DEFAULT_ID, 4, 0, ChatFormatting.GOLD), List.of(loaded.gate(), loaded.tier(), loaded.rolls(), loaded.color()));
        // A negative tier shows as white.
        bad.m_128405_("Tier", -3);
        assertEquals(ChatFormatting.WHITE, LootBagData.load(bad).color());
    }

    @Test
    void blacklistMatchesWholeIdsOrNamespacesAfterTrimmingOnly() {
        ResourceLocation diamond = new ResourceLocation("minecraft", "diamond");
        // "  minecraft " is trimmed and then matches every id in that namespace; "x" matches
        // nothing.
        assertTrue(LootBagContents.blacklisted(diamond, List.of("x", "  minecraft ")));
        // Partial ids, a "*" pattern and a bare path are not matches.
        assertFalse(LootBagContents.blacklisted(diamond, List.of("minecraft:dia", "minecraft:*", "diamond")));
        assertFalse(LootBagContents.blacklisted(null, List.of("minecraft")));
        // The setting is a comma-separated list that the one-argument blacklisted reads. The
        // dungeon chest id matches, while diamond, outside the gates namespace and not listed,
        // does not.
        GatesConfig.set(GatesConfig.entry("lootBags.blacklist"), "gates, minecraft:chests/simple_dungeon");
        assertTrue(LootBagContents.blacklisted(new ResourceLocation("minecraft", "chests/simple_dungeon")));
        assertFalse(LootBagContents.blacklisted(diamond));
    }
}
