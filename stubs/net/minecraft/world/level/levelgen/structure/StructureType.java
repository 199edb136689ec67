// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureType: a structure type, which supplies the codec of its structures.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

public interface StructureType<S extends Structure> {
    Codec<S> codec();
}
