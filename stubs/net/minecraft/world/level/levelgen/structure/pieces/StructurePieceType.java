// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType: rebuilds a saved structure piece from its tag.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public interface StructurePieceType {
    StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag);
}
