// Stand-in for Minecraft's net.minecraft.core.registries.Registries: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Registries {
    protected Registries() {}
    public static final ResourceKey<Registry<StructurePieceType>> f_256786_ = null;
    public static final ResourceKey<Registry<Level>> f_256858_ = null;
    public static final ResourceKey<Registry<StructureType<?>>> f_256938_ = null;
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = null;
    public static final ResourceKey<Registry<Structure>> f_256944_ = null;
    public static final ResourceKey<Registry<Biome>> f_256952_ = null;
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = null;
}
