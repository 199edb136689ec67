// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: a biome with its mob spawn lists (no climate here).
package net.minecraft.world.level.biome;

public class Biome {
    private final MobSpawnSettings mobSettings;

    public Biome(MobSpawnSettings mobSettings) { this.mobSettings = mobSettings; }

    public MobSpawnSettings m_47518_() { return mobSettings; }
}
