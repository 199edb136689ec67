/*
 * Sends the server's whole gate-type catalog to clients, with each type written as JSON text
 * together with its source, and on receipt parses it back into the client catalog. fromServer
 * copies serverView in its iteration order, and the LinkedHashMaps keep that order through encode
 * and decode. The handler builds the client catalog from the entries that parse, hands it to
 * GateTypes.setClient, and then lets the client refresh.
 */
package org.galvono.gates.network;

import com.google.gson.JsonParser;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import org.galvono.gates.client.ClientHooks;
import org.galvono.gates.gate.GateTypes;

/** Server -> client: the full gate type catalog, each type as its JSON plus
 *  its source. Clients rebuild their view from these. */
public record SyncGateTypesPacket(Map<ResourceLocation, Entry> types) {
    public record Entry(GateTypes.Source source, String json) {
    }

    public static SyncGateTypesPacket fromServer() {
        Map<ResourceLocation, Entry> out = new java.util.LinkedHashMap<>();
        GateTypes.serverView().forEach((id, e) ->
                out.put(id, new Entry(e.source(), GateTypes.toJson(e.type()))));
        return new SyncGateTypesPacket(out);
    }

    public void encode(FriendlyByteBuf buf) {
        // The count comes first, and decode reads exactly that many id, source and JSON triples in
        // the same order.
        buf.m_130130_(types.size());
        types.forEach((id, e) -> {
            buf.m_130085_(id);
            buf.m_130068_(e.source());
            // Each type's JSON is limited to 262144 characters, which matches the limit in decode.
            buf.m_130072_(e.json(), 262144);
        });
    }

    public static SyncGateTypesPacket decode(FriendlyByteBuf buf) {
        int n = buf.m_130242_();
        Map<ResourceLocation, Entry> out = new java.util.LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            ResourceLocation id = buf.m_130281_();
            GateTypes.Source source = buf.m_130066_(GateTypes.Source.class);
            out.put(id, new Entry(source, buf.m_130136_(262144)));
        }
        return new SyncGateTypesPacket(out);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        Map<ResourceLocation, GateTypes.Entry> parsed = new java.util.LinkedHashMap<>();
        // Types that fromJson rejects are left out of the client catalog without a message, while
        // malformed JSON text makes JsonParser.parseString throw.
        types.forEach((id, e) -> GateTypes.fromJson(id, JsonParser.parseString(e.json()))
                .ifPresent(type -> parsed.put(id, new GateTypes.Entry(id, type, e.source()))));
        // All parsed entries are handed over together in one call, after the loop has finished.
        GateTypes.setClient(parsed);
        // Let the client refresh whatever shows the gate types.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientHooks::onGateTypesSynced);
    }
}
