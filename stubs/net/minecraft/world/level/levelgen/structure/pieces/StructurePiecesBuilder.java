// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class StructurePiecesBuilder implements StructurePieceAccessor {
    protected StructurePiecesBuilder() {}
}
