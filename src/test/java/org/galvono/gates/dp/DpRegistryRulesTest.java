/*
 * Checks how DpRegistry prices an id across its layers and how load() reads the prices file. The
 * layers are an explicit price per section and id, a fallback that ignores that explicit price,
 * and an automatic price for mobs. One registry is started once by a console host in a temporary
 * game folder, and both tests share it. A price set in one test is therefore still visible in the
 * other unless load() replaces it.
 */
package org.galvono.gates.dp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.galvono.gates.dp.DpRegistry.Section;
import org.galvono.gates.example.GatesConsole;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** DP prices: the explicit, built-in and automatic layers, and reading the prices file. */
class DpRegistryRulesTest {
    @TempDir static Path game;
    static final ResourceLocation ZOMBIE = new ResourceLocation("zombie"), MODDED = new ResourceLocation("othermod", "golem");

    static double entity(String id) { return DpRegistry.entity(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id))); }

    @BeforeAll
    static void start() {
        // Set before the host starts so that the game folder it uses, and with it
        // DpRegistry.file(), lies inside the temporary directory.
        System.setProperty("gates.gameDir", game.toString());
        // Host output goes to a null stream; these tests read the registry directly rather than
        // printed lines.
        new GatesConsole(new PrintStream(OutputStream.nullOutputStream())).start();
    }

    @Test
    void explicitPricesFloorAtZeroAndUnloadedIdsKeepOnlyTheirExplicitPrice() {
        ResourceLocation sword = new ResourceLocation("netherite_sword");
        // Captured before any explicit price is set, so it is the sword's price from the lower
        // layers alone; the assertions below rely on this item resolving to the netherite_sword
        // id.
        double builtin = DpRegistry.item(Items.f_42393_);
        DpRegistry.set(Section.ITEMS, sword, -4.0);
        // A stored price of -4.0 reads back as 0.0, so explicit prices are floored at zero rather
        // than rejected.
        assertEquals(0.0, DpRegistry.item(Items.f_42393_));
        assertEquals(builtin, DpRegistry.fallback(Section.ITEMS, sword), "fallback ignores the explicit price");
        DpRegistry.set(Section.ENTITIES, MODDED, 12.0);
        assertEquals(12.0, DpRegistry.effective(Section.ENTITIES, MODDED));
        // MODDED names no loaded entity type, so only its explicit price exists and the fallback
        // has nothing to give but 0.0.
        assertEquals(0.0, DpRegistry.fallback(Section.ENTITIES, MODDED));
        // Setting null removes the explicit entry, after which the effective price drops to the
        // 0.0 fallback.
        DpRegistry.set(Section.ENTITIES, MODDED, null);
        assertEquals(0.0, DpRegistry.effective(Section.ENTITIES, MODDED));
        assertEquals(0.05, DpRegistry.fallback(Section.ATTRIBUTES, MODDED), "unlisted attributes cost 0.05 a point");
    }

    @Test
    void theFileIsReadEntryByEntryAndItsAutoBlockRepricesUnlistedMobs() throws Exception {
        Path file = DpRegistry.file();
        // The file mixes one valid entry (zombie 4), an id that is not a valid resource location,
        // an object where a number is expected, and an auto block raising the entity minimum to 7.
        Files.writeString(file, "{\"entities\":{\"zombie\":4,\"Bad Id!\":3,\"husk\":{}},\"auto\":{\"minimum_entity\":7}}");
        DpRegistry.load();
        // Only zombie is kept as explicit; the malformed id and the object value are dropped.
        assertEquals(Set.of(ZOMBIE), DpRegistry.explicitValues(Section.ENTITIES).keySet());
        assertEquals(4.0, entity("zombie"));
        assertEquals(DpDefaults.ENTITIES.get("minecraft:husk"), entity("husk"), "a skipped entry keeps its built-in price");
        assertEquals(7.0, DpRegistry.autoEntity(EntityType.f_20549_), "the auto block's minimum applies at once");
        // Here the string value for husk stops reading the section, so skeleton's 9 is never
        // stored.
        Files.writeString(file, "{\"entities\":{\"zombie\":2,\"husk\":\"lots\",\"skeleton\":9}}");
        DpRegistry.load();
        assertEquals(2.0, entity("zombie"));
        assertEquals(DpDefaults.ENTITIES.get("minecraft:skeleton"), entity("skeleton"), "entries after a bad value are not read");
        // Deleting the file and loading again writes a new file, whose zombie entry is 1.0.
        Files.delete(file);
        DpRegistry.load();
        assertTrue(Files.exists(file));
        assertEquals(1.0, DpRegistry.explicit(Section.ENTITIES, ZOMBIE));
    }
}
