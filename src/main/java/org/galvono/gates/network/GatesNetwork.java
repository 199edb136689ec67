/*
 * Holds the mod's single channel, which is null until register() runs, so register() must come
 * before any send. Both sides must accept the version "1" exactly, and packet ids are given in
 * registration order, so client and server must register the same packets in the same order.
 */
package org.galvono.gates.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.galvono.gates.Gates;

/** The mod's network channel: screens and the catalogue go to clients, edits and actions to the server. */
public final class GatesNetwork {
    private static final String VERSION = "1";
    private static SimpleChannel channel;

    private GatesNetwork() {}

    public static void register() {
        channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(Gates.MODID, "main"),
                () -> VERSION, VERSION::equals, VERSION::equals);
        // The ids run from 0 to 4; the last call uses id without incrementing it.
        int id = 0;
        add(id++, OpenScreenPacket.class, OpenScreenPacket::encode, OpenScreenPacket::decode,
                OpenScreenPacket::handle, NetworkDirection.PLAY_TO_CLIENT);
        add(id++, SyncGateTypesPacket.class, SyncGateTypesPacket::encode, SyncGateTypesPacket::decode,
                SyncGateTypesPacket::handle, NetworkDirection.PLAY_TO_CLIENT);
        add(id++, GateActionPacket.class, GateActionPacket::encode, GateActionPacket::decode,
                GateActionPacket::handle, NetworkDirection.PLAY_TO_SERVER);
        add(id++, CustomGatePacket.class, CustomGatePacket::encode, CustomGatePacket::decode,
                CustomGatePacket::handle, NetworkDirection.PLAY_TO_SERVER);
        add(id, SettingsPacket.class, SettingsPacket::encode, SettingsPacket::decode,
                SettingsPacket::handle, NetworkDirection.PLAY_TO_SERVER);
    }

    /** No packet handler enqueues its own work, so every handler runs on the main thread here. */
    private static <M> void add(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                Function<FriendlyByteBuf, M> decoder,
                                BiConsumer<M, Supplier<NetworkEvent.Context>> handler, NetworkDirection direction) {
        // consumerMainThread runs each handler on the main thread of the side that received the
        // packet.
        channel.messageBuilder(type, id, direction).encoder(encoder).decoder(decoder)
                .consumerMainThread(handler).add();
    }

    public static void sendTo(ServerPlayer player, Object message) {
        // Sends to this one player only.
        channel.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static void sendToAll(Object message) {
        channel.send(PacketDistributor.ALL.noArg(), message);
    }

    public static void sendToServer(Object message) {
        // Only meaningful from the client side, for the PLAY_TO_SERVER packets.
        channel.sendToServer(message);
    }
}
