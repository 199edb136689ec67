// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: a loopback channel that encodes each packet to a buffer, decodes it and runs its handler on the other side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** The host sets how a side runs code (EffectiveSide) and who the client's player is on the server. */
    public static BiConsumer<NetworkDirection, Runnable> sideRunner = (d, r) -> r.run();
    public static Supplier<ServerPlayer> clientPlayer = () -> null;
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    /**
     * The id is ignored and packets are matched by class, whereas Forge writes the id as the
     * packet's discriminator.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, direction);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Only the player that matches clientPlayer receives anything, and every other target is
        // skipped, where Forge would send to each one.
        for (ServerPlayer player : target.players().get()) {
            if (player != null && player == clientPlayer.get()) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }

    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, clientPlayer.get());
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> m = (MessageBuilder<M>) messages.get(message.getClass());
        if (m == null || m.direction != direction) throw new IllegalArgumentException("Unregistered " + direction + " packet " + message.getClass() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder.accept(message, buf);
        M decoded = m.decoder.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
        // The handler runs through sideRunner before send returns, rather than when Forge's
        // network thread receives the packet.
        sideRunner.accept(direction, () -> m.consumer.accept(decoded, () -> ctx));
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type, NetworkDirection direction) {
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = (msg, ctx) -> {
                ctx.get().enqueueWork(() -> handler.accept(msg, ctx));
                ctx.get().setPacketHandled(true);
            };
            return this;
        }
        public void add() { messages.put(type, this); }
    }
}
