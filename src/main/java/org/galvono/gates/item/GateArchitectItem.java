/*
 * On use, the server side checks CustomGatePacket.canEdit for the player. An editor is sent an
 * OpenScreenPacket of kind LIBRARY with an empty tag, and anyone else gets the translated
 * no-permission message. The client side sends nothing, and both sides return the same stack.
 */
package org.galvono.gates.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.galvono.gates.network.CustomGatePacket;
import org.galvono.gates.network.GatesNetwork;
import org.galvono.gates.network.OpenScreenPacket;

/** The Gate Architect's codex: using it opens the Gate Library, as /gates library does. */
public class GateArchitectItem extends Item {
    public GateArchitectItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the server-side player sends packets or messages, so a single use opens the library
        // at most once.
        if (player instanceof ServerPlayer sp) {
            if (CustomGatePacket.canEdit(sp)) {
                GatesNetwork.sendTo(sp, new OpenScreenPacket(OpenScreenPacket.Kind.LIBRARY, new CompoundTag()));
            } else {
                sp.m_5661_(Component.m_237115_("gate.gates.message.no_permission"), true);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
