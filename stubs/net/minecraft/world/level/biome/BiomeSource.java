// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSource: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class BiomeSource {
    protected BiomeSource() {}
    public Holder<Biome> m_203407_(int a0, int a1, int a2, Climate.Sampler a3) { throw new UnsupportedOperationException(); }
}
