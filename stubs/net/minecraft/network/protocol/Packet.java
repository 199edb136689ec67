// Stand-in for Minecraft's net.minecraft.network.protocol.Packet: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface Packet<T extends PacketListener> {
}
