// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    protected ClientboundBlockEntityDataPacket() {}
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity a0) { throw new UnsupportedOperationException(); }
}
