// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.biome;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Biome {
    protected Biome() {}
    public MobSpawnSettings m_47518_() { throw new UnsupportedOperationException(); }
}
