// Stand-in for Minecraft's net.minecraft.network.protocol.Packet: a packet for a listener type.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface Packet<T extends PacketListener> {
}
