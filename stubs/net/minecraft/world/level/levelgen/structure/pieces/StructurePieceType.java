// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface StructurePieceType {
    StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag);
}
