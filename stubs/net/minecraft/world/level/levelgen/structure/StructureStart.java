// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureStart: a generated structure's pieces (none: not valid); placeInChunk (m_226850_) builds the pieces touching one chunk.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class StructureStart {
    private final List<StructurePiece> pieces;

    public StructureStart(List<StructurePiece> pieces) { this.pieces = pieces; }

    public void m_226850_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos) {
        if (pieces.isEmpty()) return;
        BoundingBox all = m_73601_();
        // The pivot is centred on the box of all pieces at its lowest y; Minecraft centres it on
        // the first piece's box and also calls the structure's afterPlace, which this stub skips.
        BlockPos pivot = new BlockPos((all.m_162395_() + all.m_162399_() + 1) / 2, all.m_162396_(), (all.m_162398_() + all.m_162401_() + 1) / 2);
        for (StructurePiece piece : pieces) {
            if (piece.m_73547_().m_71049_(chunkBox)) piece.m_213694_(level, structureManager, generator, random, chunkBox, chunkPos, pivot);
        }
    }

    public BoundingBox m_73601_() {
        if (pieces.isEmpty()) throw new IllegalStateException("Unable to calculate boundingbox without pieces");
        int x0 = Integer.MAX_VALUE, y0 = Integer.MAX_VALUE, z0 = Integer.MAX_VALUE, x1 = Integer.MIN_VALUE, y1 = Integer.MIN_VALUE, z1 = Integer.MIN_VALUE;
        for (StructurePiece piece : pieces) {
            BoundingBox b = piece.m_73547_();
            x0 = Math.min(x0, b.m_162395_()); y0 = Math.min(y0, b.m_162396_()); z0 = Math.min(z0, b.m_162398_());
            x1 = Math.max(x1, b.m_162399_()); y1 = Math.max(y1, b.m_162400_()); z1 = Math.max(z1, b.m_162401_());
        }
        return new BoundingBox(x0, y0, z0, x1, y1, z1);
    }

    public List<StructurePiece> m_73602_() { return pieces; }

    public boolean m_73603_() { return !pieces.isEmpty(); }
}
