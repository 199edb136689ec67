// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder: collects the pieces a generation stub adds.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;

public class StructurePiecesBuilder implements StructurePieceAccessor {
    private final List<StructurePiece> pieces = new ArrayList<>();

    @Override
    public void m_142679_(StructurePiece piece) { pieces.add(piece); }

    /**
     * Returns an immutable list copy; Minecraft's returns a PiecesContainer.
     */
    public List<StructurePiece> build() { return List.copyOf(pieces); }
}
