// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ForgeRegistries {
    protected ForgeRegistries() {}
    public static final IForgeRegistry<Attribute> ATTRIBUTES = null;
    public static final IForgeRegistry<Block> BLOCKS = null;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = null;
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = null;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = null;
    public static final IForgeRegistry<Item> ITEMS = null;
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = null;
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = null;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = null;
}
