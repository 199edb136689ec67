// Stand-in for Minecraft's net.minecraft.world.level.levelgen.RandomState: the world's noise state, here only the climate sampler of the one-biome world.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;

public class RandomState {
    private final Climate.Sampler sampler = new Climate.Sampler();

    public Climate.Sampler m_224579_() { return sampler; }
}
