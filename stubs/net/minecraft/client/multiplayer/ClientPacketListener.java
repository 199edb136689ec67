// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener: the client's connection; every feature is enabled.
package net.minecraft.client.multiplayer;

import net.minecraft.world.flag.FeatureFlagSet;

public class ClientPacketListener {
    private final FeatureFlagSet features = new FeatureFlagSet() {};

    public FeatureFlagSet m_247016_() { return features; }
}
