// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: Forge registries, each backed by the vanilla one.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Each field hands back the vanilla built-in registry itself, where Forge's fields are separate
 * ForgeRegistry wrappers, and loading this class runs BuiltInRegistries.bootstrap() first.
 */
public class ForgeRegistries {
    private ForgeRegistries() {}
    static { BuiltInRegistries.bootstrap(); }
    public static final IForgeRegistry<Attribute> ATTRIBUTES = () -> BuiltInRegistries.ATTRIBUTE;
    public static final IForgeRegistry<Block> BLOCKS = () -> BuiltInRegistries.BLOCK;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = () -> BuiltInRegistries.BLOCK_ENTITY_TYPE;
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = () -> BuiltInRegistries.ENCHANTMENT;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> BuiltInRegistries.ENTITY_TYPE;
    public static final IForgeRegistry<Item> ITEMS = () -> BuiltInRegistries.ITEM;
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = () -> BuiltInRegistries.MOB_EFFECT;
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = () -> BuiltInRegistries.f_257034_;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = () -> BuiltInRegistries.SOUND_EVENT;
}
