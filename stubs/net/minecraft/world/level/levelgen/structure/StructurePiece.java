// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructurePiece: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class StructurePiece {
    public StructurePiece(StructurePieceType a0, int a1, BoundingBox a2) {}
    public StructurePiece(StructurePieceType a0, CompoundTag a1) {}
    protected StructurePiece() {}
    protected void m_183620_(StructurePieceSerializationContext a0, CompoundTag a1) {}
    public void m_213694_(WorldGenLevel a0, StructureManager a1, ChunkGenerator a2, RandomSource a3, BoundingBox a4, ChunkPos a5, BlockPos a6) {}
}
