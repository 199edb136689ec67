// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructurePiece: one part of a structure start with its bounding box; postProcess (m_213694_) places it, clipped to one chunk.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    private final BoundingBox boundingBox;

    public StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public StructurePiece(StructurePieceType type, CompoundTag tag) {
        // A missing or malformed BB tag gives a one-block box at the origin, where Minecraft
        // throws; the type and depth are not kept, unlike Minecraft.
        this(type, 0, tag.m_128423_("BB") instanceof IntArrayTag bb && bb.m_128648_().length == 6
                ? new BoundingBox(bb.m_128648_()[0], bb.m_128648_()[1], bb.m_128648_()[2], bb.m_128648_()[3], bb.m_128648_()[4], bb.m_128648_()[5])
                : new BoundingBox(0, 0, 0, 0, 0, 0));
    }

    public BoundingBox m_73547_() { return boundingBox; }

    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot);
}
