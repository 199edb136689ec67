// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: the context a packet handler runs in.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }
        /**
         * Runs the work immediately, whereas Forge queues it onto the main thread.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
        public void setPacketHandled(boolean handled) {}
    }
}
