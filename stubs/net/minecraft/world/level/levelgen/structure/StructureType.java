// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureType: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface StructureType<S extends Structure> {
    Codec<S> codec();
}
