/*
 * Static entry points that open the gate, library and settings screens, pass each client tick of a
 * gate on to GateClientEffects, and rebuild client views once gate types have synced.
 */
package org.galvono.gates.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.CreativeModeTab;

import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.client.screen.GateLibraryScreen;
import org.galvono.gates.client.screen.GateScreen;
import org.galvono.gates.client.screen.SettingsScreen;
import org.galvono.gates.registry.ModCreativeTabs;

/** Client-side calls that touch Minecraft directly. */
public final class ClientHooks {
    private ClientHooks() {
    }

    public static void tickGate(GateBlockEntity gate) {
        GateClientEffects.tick(gate);
    }

    public static void openGateScreen(BlockPos core) {
        Minecraft.m_91087_().m_91152_(new GateScreen(core));
    }

    public static void openLibrary() {
        Minecraft.m_91087_().m_91152_(new GateLibraryScreen());
    }

    public static void openSettings(CompoundTag data) {
        // The settings screen is built with the screen open at call time, together with the data
        // tag.
        Minecraft.m_91087_().m_91152_(new SettingsScreen(Minecraft.m_91087_().f_91080_, data));
    }

    /** After gate types are synced: rebuild the creative tab and refresh any open library screen. */
    public static void onGateTypesSynced() {
        Minecraft mc = Minecraft.m_91087_();
        // The tab rebuild needs both the player and the level, so before joining a world only the
        // library refresh below runs.
        if (mc.f_91074_ != null && mc.f_91073_ != null) {
            // The flag passed to the display parameters is true only when both the option check
            // and the player check pass.
            boolean ops = mc.f_91066_.m_257871_().m_231551_() && mc.f_91074_.m_36337_();
            var params = new CreativeModeTab.ItemDisplayParameters(mc.f_91074_.f_108617_.m_247016_(), ops,
                    mc.f_91073_.m_9598_());
            ModCreativeTabs.GATES.get().m_269498_(params);
        }
        // Only an open library screen is refreshed; any other screen is left as it is.
        if (mc.f_91080_ instanceof GateLibraryScreen library) {
            library.refresh();
        }
    }
}
