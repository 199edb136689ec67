// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientGamePacketListener: the client's side of game packets.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface ClientGamePacketListener extends PacketListener {
}
