// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.multiplayer;

import net.minecraft.world.flag.FeatureFlagSet;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ClientPacketListener {
    protected ClientPacketListener() {}
    public FeatureFlagSet m_247016_() { throw new UnsupportedOperationException(); }
}
