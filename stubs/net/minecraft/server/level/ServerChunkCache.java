// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ServerChunkCache {
    protected ServerChunkCache() {}
    public ChunkGeneratorStructureState m_214994_() { throw new UnsupportedOperationException(); }
    public ChunkGenerator m_8481_() { throw new UnsupportedOperationException(); }
}
