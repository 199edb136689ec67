// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientGamePacketListener: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface ClientGamePacketListener extends PacketListener {
}
