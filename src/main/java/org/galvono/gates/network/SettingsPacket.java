/*
 * Carries settings-screen requests from client to server, and every operation first requires
 * canEdit. REQUEST sends back a fresh DP snapshot in an OpenScreenPacket. RELOAD reloads the DP
 * registry, rebuilds and rebroadcasts gate types, and then reopens the screen. APPLY writes config
 * values and DP edits from the payload and reports the outcome in chat. dpEdit builds the
 * compounds that apply reads from the "Dp" list.
 */
package org.galvono.gates.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.galvono.gates.GatesConfig;
import org.galvono.gates.dp.DpRegistry;
import org.galvono.gates.dp.DpSnapshot;

/**
 * The settings screen round trip: request (open the screen), apply (config
 * and DP edits), reload. The payload holds a "Config" compound and a "Dp"
 * list of edits.
 */
public record SettingsPacket(Op op, CompoundTag payload) {
    public enum Op { REQUEST, APPLY, RELOAD }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(op);
        buf.m_130079_(payload);
    }

    public static SettingsPacket decode(FriendlyByteBuf buf) {
        Op op = buf.m_130066_(Op.class);
        CompoundTag tag = buf.m_130260_();
        return new SettingsPacket(op, tag == null ? new CompoundTag() : tag);
    }

    /**
     * Either the configured settings permission level or the second check, which asks the server
     * about the player's profile, is enough.
     */
    public static boolean canEdit(ServerPlayer player) {
        return player.m_20310_(GatesConfig.SETTINGS_PERMISSION.get())
                || player.f_8924_.m_7779_(player.m_36316_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if (player == null) {
            return;
        }
        if (!canEdit(player)) {
            player.m_5661_(Component.m_237115_("gate.gates.message.no_permission"), true);
            return;
        }
        switch (op) {
            case REQUEST -> openFor(player);
            case RELOAD -> {
                // Reload DP values, resync gate types to every client, reopen the screen.
                DpRegistry.load();
                CustomGatePacket.refresh();
                // The snapshot for the reopened screen is built only after both reloads have run.
                openFor(player);
            }
            case APPLY -> {
                // A partly invalid payload still applies its valid parts, and the red message
                // lists only the failures.
                List<String> errors = apply(payload);
                if (errors.isEmpty()) {
                    player.m_5661_(Component.m_237115_("gate.gates.settings.saved")
                            .m_130940_(ChatFormatting.GREEN), false);
                } else {
                    player.m_5661_(Component.m_237110_("gate.gates.settings.errors",
                                    String.join("; ", errors))
                            .m_130940_(ChatFormatting.RED), false);
                }
            }
        }
    }

    /** Build the snapshot and send the screen. */
    public static void openFor(ServerPlayer player) {
        GatesNetwork.sendTo(player, new OpenScreenPacket(OpenScreenPacket.Kind.SETTINGS,
                DpSnapshot.build()));
    }

    /**
     * Apply a client payload: config entries set one by one, DP edits set or
     * cleared, and the DP registry saved if anything changed. Returns the errors.
     */
    public static List<String> apply(CompoundTag payload) {
        List<String> errors = new ArrayList<>();
        CompoundTag config = payload.m_128469_("Config");
        for (String key : config.m_128431_()) {
            GatesConfig.Entry entry = GatesConfig.entry(key);
            if (entry == null) {
                errors.add(key + ": unknown setting");
                continue;
            }
            // Each value is passed as a string; a non-null result is the error text for that key.
            String error = GatesConfig.set(entry, config.m_128461_(key));
            if (error != null) {
                errors.add(key + ": " + error);
            }
        }
        boolean dpChanged = false;
        // Type 10 is the NBT compound tag, which is why the cast below holds.
        for (Tag t : payload.m_128437_("Dp", 10)) {
            CompoundTag e = (CompoundTag) t;
            DpRegistry.Section section = DpRegistry.Section.byKey(e.m_128461_("Section"));
            ResourceLocation id = ResourceLocation.m_135820_(e.m_128461_("Id"));
            // For example, an unknown section name or an Id that is not a valid resource location
            // records "<Id>: invalid entry" and skips the edit.
            if (section == null || id == null) {
                errors.add(e.m_128461_("Id") + ": invalid entry");
                continue;
            }
            if (e.m_128441_("Value")) {
                double v = e.m_128459_("Value");
                // A negative, NaN or infinite value, such as -1, is reported and leaves that DP
                // entry unchanged.
                if (!Double.isFinite(v) || v < 0) {
                    errors.add(id + ": DP must be >= 0");
                    continue;
                }
                DpRegistry.set(section, id, v);
            } else {
                DpRegistry.set(section, id, null); // no value: clear the entry
            }
            dpChanged = true;
        }
        // The registry is saved once, after all edits, and only if at least one DP edit was
        // accepted; config changes alone do not cause a save.
        if (dpChanged) {
            DpRegistry.save();
        }
        return errors;
    }

    /** Builds one DP edit entry for the payload. */
    public static CompoundTag dpEdit(String section, String id, Double value) {
        CompoundTag e = new CompoundTag();
        e.m_128359_("Section", section);
        e.m_128359_("Id", id);
        if (value != null) {
            e.m_128347_("Value", value);
        }
        return e;
    }
}
