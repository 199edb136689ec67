// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: who a client-bound packet goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(s -> () -> List.of(s.get()));
    /**
     * ALL lists Hooks.allPlayers, which is empty until the host sets it, whereas Forge reads the
     * server's player list.
     */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(s -> () -> Hooks.allPlayers.get());

    private final Function<Supplier<T>, Supplier<List<ServerPlayer>>> players;

    private PacketDistributor(Function<Supplier<T>, Supplier<List<ServerPlayer>>> players) {
        this.players = players;
    }

    public PacketTarget with(Supplier<T> arg) {
        return new PacketTarget(players.apply(arg));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public record PacketTarget(Supplier<List<ServerPlayer>> players) {}

    /** The host fills in who is online. */
    public static final class Hooks {
        public static Supplier<List<ServerPlayer>> allPlayers = List::of;
    }
}
