// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSource: the flat world's biome source, the same biome everywhere.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public class BiomeSource {
    private final Holder<Biome> biome;

    public BiomeSource(Holder<Biome> biome) { this.biome = biome; }

    public Holder<Biome> m_203407_(int quartX, int quartY, int quartZ, Climate.Sampler sampler) { return biome; }
}
