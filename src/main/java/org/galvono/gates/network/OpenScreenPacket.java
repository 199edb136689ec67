/*
 * A server-to-client message that tells the client to open either the gate settings screen, filled
 * from the data compound, or the library screen. The handler only does anything on the client
 * dist, so ClientHooks is never reached on a dedicated server.
 */
package org.galvono.gates.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import org.galvono.gates.client.ClientHooks;

/** Opens the gate settings or library screen on the client. */
public record OpenScreenPacket(Kind kind, CompoundTag data) {
    public enum Kind { SETTINGS, LIBRARY }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(kind);
        buf.m_130079_(data);
    }

    public static OpenScreenPacket decode(FriendlyByteBuf buf) {
        Kind kind = buf.m_130066_(Kind.class);
        CompoundTag data = buf.m_130261_();
        // A missing compound is decoded as an empty tag, so handlers never see a null data value.
        return new OpenScreenPacket(kind, data == null ? new CompoundTag() : data);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            switch (kind) {
                case SETTINGS -> ClientHooks.openSettings(data);
                // The library screen ignores data.
                case LIBRARY -> ClientHooks.openLibrary();
            }
        });
    }
}
