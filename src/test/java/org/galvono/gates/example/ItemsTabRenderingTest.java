/*
 * Checks item names and tooltips as the inventory command prints them, and the creative tab's
 * contents before and after a reload. It also checks that client frames draw a held gate, a placed
 * gate and the codex preview. After ticking, the tests read the GameRenderer counters itemsDrawn,
 * blockEntitiesDrawn and vertices to confirm something was drawn. Each rendering step must print
 * no "[error]" line. The last test follows the door of a placed gate through a knock and an
 * opening on the client's copy of the block entity.
 */
package org.galvono.gates.example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.fml.LogicalSide;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.client.model.GateModels;
import org.galvono.gates.client.screen.CodexPreview;
import org.galvono.gates.gate.GateProfile;
import org.galvono.gates.item.GateBlockItem;
import org.galvono.gates.item.LootBagItem;
import org.galvono.gates.loot.LootBagData;
import org.junit.jupiter.api.Test;

/** Issue 8: item names and tooltips, the creative tab, and rendering on the stand-in client. */
class ItemsTabRenderingTest extends ConsoleHarness {
    @Test
    void itemNamesAndTooltips() {
        // Builds a profile by hand; wavesRemaining 3 over sessionWaves 10 prints as "Waves left:
        // 3/10".
        GateProfile profile = new GateProfile();
        profile.wavesRemaining = 3;
        profile.sessionWaves = 10;
        profile.nextWaveDp = 1234.5;
        profile.wavesCleared = 7;
        profile.sessions = 1;
        host.player.m_21008_(InteractionHand.MAIN_HAND, GateBlockItem.stackFor(new ResourceLocation("gates", "castle_gate"), profile));
        String used = run("inventory");
        // By default the tooltip shows a danger line and never the raw DP number.
        assertTrue(used.contains("1 x Castle Gate\n") && used.contains("Waves left: 3/10") && used.contains("Danger: ")
                && used.contains("Waves cleared: 7, sessions: 1") && !used.contains("DP"), used);
        // With showDangerPoints set to ALWAYS the exact 1234.5 DP replaces the danger line; the
        // setting stays on for later tests in this class.
        run("/gates config general.showDangerPoints ALWAYS");
        String numbers = run("inventory");
        assertTrue(numbers.contains("Next wave: 1234.5 DP") && !numbers.contains("Danger: "), numbers);
        host.player.m_21008_(InteractionHand.MAIN_HAND, LootBagItem.create(new LootBagData(new ResourceLocation("gates", "infernal_gate"), 250, 2, 4, true, 3)));
        String bag = run("inventory");
        // The bag tooltip names its gate type and tier and lists rarity, wave, session, DP and
        // rolls.
        assertTrue(bag.contains("Infernal Gate Treasure Bag (gates:tier 0.5)") && bag.contains("Rare") && bag.contains("From wave 4, session complete")
                && bag.contains("250.0 DP, 3 rolls") && bag.contains("Right-click to open"), bag);
        // The held pedestal fills the main hand so the given gate goes to another slot, and the
        // unattuned gates then replace the pedestal.
        String fresh = run("hold gates:gate_pedestal", "/gates give gates:infernal_gate", "hold gates:gate 2", "inventory");
        assertTrue(fresh.contains("2 x Unattuned Gate\n") && fresh.contains("Attunes to a gate type when placed"), fresh);
        // A fresh infernal gate advertises 8 waves per session.
        assertTrue(fresh.contains("1 x Infernal Gate\n") && fresh.contains("Fresh: 8 waves per session"), fresh);
        run("hold gates:gate_pedestal");
        String pedestal = run("inventory");
        assertTrue(pedestal.contains("Gate Pedestal\n") && pedestal.contains("End Crystal on top") && pedestal.contains("Respawn Anchor on top"), pedestal);
    }

    @Test
    void creativeTabListsItsItemsAfterEverySync() throws Exception {
        String tab = run("tab");
        // The heading and the first three items come in a fixed order.
        assertTrue(tab.startsWith("[tab] Gates\n[tab] 1 x Gate Architect\n[tab] 1 x Gate Pedestal\n[tab] 1 x Unattuned Gate\n"), tab);
        // The count is 1 heading + 3 items + 5 bag tiers + 6 gate types = 15 lines.
        assertEquals(15, tab.lines().count(), tab);
        for (String tier : new String[] {"0.0", "0.25", "0.5", "0.75", "1.0"}) assertTrue(tab.contains("Treasure Bag (gates:tier " + tier + ")"), tab);
        // Derives the display name from the id: "castle_gate" gives "Castle_gate", then "_g"
        // becomes " G", giving "Castle Gate".
        for (String type : GatesConsoleTest.TYPES) assertTrue(tab.contains("1 x " + type.substring(0, 1).toUpperCase() + type.substring(1).replace("_g", " G") + "\n"), tab);
        Path custom = Files.createDirectories(game.resolve("config/gates/custom_gates"));
        Files.writeString(custom.resolve("my_arena.json"), "{\"name\":\"My Arena\"}");
        // Reloading syncs the new custom gate, and the rebuilt tab has 17 lines, including My
        // Arena.
        String synced = run("/gates reload", "tab");
        assertTrue(synced.contains("[tab] 1 x My Arena\n") && synced.lines().count() == 17, synced);
    }

    @Test
    void framesDrawHeldGateItemAndCodex() {
        run("hold gates:gate");
        // Replaces the held unattuned gate with an ender gate stack so the next frames draw an
        // attuned gate item.
        host.player.m_21008_(InteractionHand.MAIN_HAND, GateBlockItem.stackFor(new ResourceLocation("gates", "ender_gate")));
        String ticked = run("tick 2");
        assertFalse(ticked.contains("[error]"), ticked);
        // Exactly one item is drawn in the frame.
        assertEquals(1, GameRenderer.itemsDrawn);
        assertTrue(GameRenderer.vertices > 0);
        // The codex preview is rendered on the client side into a fresh GuiGraphics and must
        // produce vertices.
        GatesConsole.onSide(LogicalSide.CLIENT, () -> {
            GuiGraphics g = new GuiGraphics();
            CodexPreview.render(g, 100, 100, 20f, 10f);
            assertTrue(g.m_280091_().vertices > 0 && g.m_280168_().m_85851_());
        });
    }

    @Test
    void framesDrawPlacedGatesAndTheirDoorsFollowKnockAndOpening() {
        String placed = run("/gates place 0 64 5 north gates:castle_gate", "tick 2");
        assertFalse(placed.contains("[error]"), placed);
        // Exactly one block entity is drawn in the frame after placing the gate.
        assertEquals(1, GameRenderer.blockEntitiesDrawn);
        assertTrue(GameRenderer.vertices > 0);
        // The player stands in front of the gate, and the first use knocks, which starts the bang
        // animation.
        String knock = run("teleport 0.5 64 3.5", "use 0 64 5", "tick 2");
        assertFalse(knock.contains("[error]"), knock);
        // Reads the client level's copy, whose animation fields drive the rendered model.
        GateBlockEntity gate = (GateBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(new BlockPos(0, 64, 5));
        ModelPart root = ((HierarchicalModel<?>) GateModels.animated(new ResourceLocation("gates", "gate_v1"))).m_142109_();
        // The knock must have started the bang animation and moved the right_door part of the
        // gate_v1 model from zero.
        assertTrue(gate.bangAnimation.m_216984_() && root.m_171324_("gates").m_171324_("right_door").f_104204_ != 0, knock);
        // The second use opens the gate, and doorOpen still reads 0 right after.
        run("use 0 64 5");
        float last = gate.doorOpen;
        assertEquals(0f, last);
        // Ticks for up to 40 frames or until the door is fully open; the door must never swing
        // back.
        for (int i = 0; i < 40 && gate.doorOpen < 1; i++) {
            String ticked = run("tick 1");
            assertFalse(ticked.contains("[error]"), ticked);
            assertTrue(gate.doorOpen >= last, "door " + gate.doorOpen);
            last = gate.doorOpen;
        }
        assertEquals(1f, gate.doorOpen, 1e-4);
    }
}
