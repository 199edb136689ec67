// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LocalPlayer extends Player {
    protected LocalPlayer() {}
    public ClientPacketListener f_108617_;
    public boolean m_36337_() { throw new UnsupportedOperationException(); }
}
