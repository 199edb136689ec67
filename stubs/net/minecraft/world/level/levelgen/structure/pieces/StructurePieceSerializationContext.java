// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext: the context a piece is saved and loaded with (nothing in it is read here).
package net.minecraft.world.level.levelgen.structure.pieces;

public class StructurePieceSerializationContext {
}
