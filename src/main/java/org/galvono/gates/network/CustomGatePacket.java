/*
 * Carries a custom-gate editor request from client to server and carries it out there: it saves or
 * deletes a named custom gate definition, or gives the player a gate item for a known type. Saving
 * and deleting require canEdit, and when they succeed, refresh rebuilds the server's gate type
 * catalog and broadcasts it. Giving needs a separate check. Results and refusals go back to the
 * sender as chat messages.
 */
package org.galvono.gates.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.galvono.gates.GatesConfig;
import org.galvono.gates.gate.CustomGateStorage;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.item.GateBlockItem;

/** JSON-editor round trips: save/delete (editor permission), give (creative or permission level 2). */
public record CustomGatePacket(Op op, String name, String json) {
    public enum Op { SAVE, DELETE, GIVE }

    /**
     * These length limits must match the ones decode reads with: up to 256 characters for the name
     * and 262144 for the JSON.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(op);
        buf.m_130072_(name, 256);
        buf.m_130072_(json, 262144);
    }

    public static CustomGatePacket decode(FriendlyByteBuf buf) {
        return new CustomGatePacket(buf.m_130066_(Op.class),
                buf.m_130136_(256), buf.m_130136_(262144));
    }

    /**
     * Either check is enough; the second compares against the configured editor permission level.
     */
    public static boolean canEdit(ServerPlayer player) {
        return player.m_7500_() || player.m_20310_(GatesConfig.EDITOR_PERMISSION.get());
    }

    /** Rebuild the server catalog and push it to everyone. */
    public static void refresh() {
        GateTypes.rebuildServer();
        GatesNetwork.sendToAll(SyncGateTypesPacket.fromServer());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // With no sending player there is nobody to check or answer, so the packet is dropped.
        if (player == null) {
            return;
        }
        switch (op) {
            case SAVE -> {
                if (!canEdit(player)) {
                    deny(player);
                    return;
                }
                // A present error means the save failed; the message shows it, and nothing is
                // refreshed.
                Optional<String> error = CustomGateStorage.save(name, json);
                if (error.isPresent()) {
                    player.m_5661_(Component.m_237110_("gate.gates.editor.save_failed",
                            error.get()).m_130940_(ChatFormatting.RED), false);
                    return;
                }
                refresh();
                player.m_5661_(Component.m_237110_("gate.gates.editor.saved",
                                "custom:" + name, CustomGateStorage.directory().toString())
                        .m_130940_(ChatFormatting.GREEN), false);
            }
            case DELETE -> {
                if (!canEdit(player)) {
                    deny(player);
                    return;
                }
                // A delete that returns false sends no message at all.
                if (CustomGateStorage.delete(name)) {
                    refresh();
                    player.m_5661_(
                            Component.m_237110_("gate.gates.editor.deleted", name)
                                    .m_130940_(ChatFormatting.YELLOW), false);
                }
            }
            case GIVE -> {
                if (!player.m_7500_() && !player.m_20310_(2)) {
                    deny(player);
                    return;
                }
                // Here the name is parsed as a full type id, while SAVE uses the bare name and
                // reports it as "custom:" plus the name. An unparsable id or an unknown type is
                // ignored without a message.
                ResourceLocation id = ResourceLocation.m_135820_(name);
                if (id == null || !GateTypes.serverView().containsKey(id)) {
                    return;
                }
                if (!player.m_150109_().m_36054_(GateBlockItem.stackFor(id))) {
                    player.m_36176_(GateBlockItem.stackFor(id), false);
                }
            }
        }
    }

    private static void deny(ServerPlayer player) {
        player.m_5661_(Component.m_237115_("gate.gates.message.no_permission"), true);
    }
}
