// Stand-in for Minecraft's net.minecraft.world.level.levelgen.RandomState: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class RandomState {
    protected RandomState() {}
    public Climate.Sampler m_224579_() { throw new UnsupportedOperationException(); }
}
