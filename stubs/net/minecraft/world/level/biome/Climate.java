// Stand-in for Minecraft's net.minecraft.world.level.biome.Climate: the climate sampler a biome source is asked with; the one-biome world needs no climate values.
package net.minecraft.world.level.biome;

public class Climate {
    public static class Sampler {
    }
}
