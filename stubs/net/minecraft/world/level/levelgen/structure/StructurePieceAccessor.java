// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructurePieceAccessor: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.levelgen.structure;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface StructurePieceAccessor {
    default void m_142679_(StructurePiece a0) {}
}
