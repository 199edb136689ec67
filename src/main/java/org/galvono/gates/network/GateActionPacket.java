/*
 * Carries a client request to act on a gate block at a given position, with a number and a text
 * argument whose meaning depends on the action. On the server, handle checks in turn for a sending
 * player, a distance within 64 blocks of the block centre, a gate block entity at the position,
 * admin permission for admin actions, and a finite number. Only then does it call the matching
 * gate method.
 */
package org.galvono.gates.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.gate.GateDifficulty;
import org.galvono.gates.gate.GateTypes;

/** A client request to act on a gate (admin actions are permission-checked server-side). */
public record GateActionPacket(BlockPos pos, Action action, double number, String text) {
    /**
     * Of all the actions, only OPEN has admin set to false, so every other action goes through
     * canAdmin.
     */
    public enum Action {
        OPEN(false), SET_DP(true), SET_WAVES(true), SET_TYPE(true), SET_DIFFICULTY(true),
        EXHAUST(true), RECHARGE(true), RESET(true), STOP(true);

        final boolean admin;

        Action(boolean admin) {
            this.admin = admin;
        }
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130068_(action);
        buf.writeDouble(number);
        buf.m_130072_(text, 256);
    }

    public static GateActionPacket decode(FriendlyByteBuf buf) {
        return new GateActionPacket(buf.m_130135_(), buf.m_130066_(Action.class),
                buf.readDouble(), buf.m_130136_(256));
    }

    public static boolean canAdmin(ServerPlayer player) {
        return player.m_7500_() || player.m_20310_(2);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if (player == null) {
            return;
        }
        // Squared distance to the block centre (each coordinate plus 0.5) is compared with 64
        // squared, so no square root is needed.
        if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) > 64 * 64) {
            return;
        }
        // Anything other than a GateBlockEntity at the position ends handling without a message.
        if (!(player.m_9236_().m_46749_(pos) && player.m_9236_().m_7702_(pos) instanceof GateBlockEntity gate)) {
            return;
        }
        if (action.admin && !canAdmin(player)) {
            player.m_5661_(Component.m_237115_("gate.gates.message.no_permission"), true);
            return;
        }
        // NaN and infinite numbers are rejected for every action, including the ones that ignore
        // the number.
        if (!Double.isFinite(number)) {
            return;
        }
        switch (action) {
            case OPEN -> {
                // OPEN also needs a 10-block reach, which is tighter than the 64-block check
                // above.
                if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
                        pos.m_123343_() + 0.5) <= 10 * 10) {
                    gate.tryStartWave(player);
                }
            }
            case SET_DP -> gate.adminSetDp(number);
            // The number is clamped to 0..10000 before the int cast cuts off the fraction: 12.7
            // gives 12, -3 gives 0 and 1e9 gives 10000.
            case SET_WAVES -> gate.adminSetWaves((int) Math.max(0, Math.min(10000, number)));
            case SET_TYPE -> {
                // An unparsable id or an unknown type leaves the gate unchanged.
                ResourceLocation id = ResourceLocation.m_135820_(text);
                if (id != null && GateTypes.serverView().containsKey(id)) {
                    gate.adminSetType(id);
                }
            }
            case SET_DIFFICULTY -> gate.adminSetDifficulty(
                    text.isEmpty() ? null : GateDifficulty.byName(text, null));
            case EXHAUST -> gate.adminExhaust();
            case RECHARGE -> gate.adminRecharge();
            case RESET -> gate.adminReset();
            case STOP -> gate.adminStopWave();
        }
    }
}
