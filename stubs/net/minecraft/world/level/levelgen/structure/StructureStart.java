// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureStart: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class StructureStart {
    protected StructureStart() {}
    public void m_226850_(WorldGenLevel a0, StructureManager a1, ChunkGenerator a2, RandomSource a3, BoundingBox a4, ChunkPos a5) {}
    public BoundingBox m_73601_() { throw new UnsupportedOperationException(); }
    public List<StructurePiece> m_73602_() { throw new UnsupportedOperationException(); }
    public boolean m_73603_() { throw new UnsupportedOperationException(); }
}
