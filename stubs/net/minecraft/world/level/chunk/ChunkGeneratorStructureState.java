// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGeneratorStructureState: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ChunkGeneratorStructureState {
    protected ChunkGeneratorStructureState() {}
}
