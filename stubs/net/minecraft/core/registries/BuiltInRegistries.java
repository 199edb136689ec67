// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: every registry, filled by bootstrap().
package net.minecraft.core.registries;

import java.util.Map;
import java.util.Optional;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.StatType;
import net.minecraft.stats.Stats;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class BuiltInRegistries {
    private BuiltInRegistries() {}
    private static final MappedRegistry<Registry<?>> ROOT = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("root")), null);
    public static final Registry<Registry<?>> REGISTRY = ROOT;
    public static final Registry<Block> BLOCK = make(Registries.BLOCK, "air");
    public static final Registry<Item> ITEM = make(Registries.ITEM, "air");
    /**
     * No default id in this stub, while Minecraft's entity type registry defaults to pig.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.f_256939_, null);
    public static final Registry<Attribute> ATTRIBUTE = make(Registries.ATTRIBUTE, null);
    public static final Registry<MobEffect> MOB_EFFECT = make(Registries.MOB_EFFECT, null);
    public static final Registry<Enchantment> ENCHANTMENT = make(Registries.ENCHANTMENT, null);
    public static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT, null);
    public static final Registry<ParticleType<?>> f_257034_ = make(Registries.PARTICLE_TYPE, null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<GameEvent> GAME_EVENT = make(Registries.GAME_EVENT, null);
    public static final Registry<StatType<?>> STAT_TYPE = make(Registries.STAT_TYPE, null);
    public static final Registry<StructureType<?>> STRUCTURE_TYPE = make(Registries.f_256938_, null);
    /**
     * Minecraft loads damage types and biomes from data packs, not from built-in registries; this
     * stub makes both built-in and fills them in bootstrap().
     */
    private static final Registry<DamageType> DAMAGE_TYPE = make(Registries.DAMAGE_TYPE, null);
    private static final Registry<Biome> BIOME = make(Registries.f_256952_, null);
    static { make(Registries.f_256944_, null); make(Registries.f_256858_, null); make(Registries.f_256786_, null); make(Registries.f_279569_, null); }
    public static final RegistryAccess.Frozen ACCESS = new RegistryAccess.Frozen() {
        @Override
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
            return Optional.ofNullable((Registry<E>) ROOT.m_7745_(key.m_135782_()));
        }
    };
    private static boolean booted;

    private static <T> Registry<T> make(ResourceKey<Registry<T>> key, String defaultId) {
        MappedRegistry<T> registry = new MappedRegistry<>(key, defaultId == null ? null : new ResourceLocation(defaultId));
        ROOT.register(ResourceKey.m_135785_(ROOT.m_123023_(), key.m_135782_()), registry);
        return registry;
    }

    public static synchronized void bootstrap() {
        if (booted) return;
        booted = true;
        for (Class<?> c : new Class<?>[] { Blocks.class, Items.class, EntityType.class, Attributes.class, MobEffects.class,
                Enchantments.class, SoundEvents.class, ParticleTypes.class, GameEvent.class, Stats.class }) {
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (String id : ("generic generic_kill player_attack mob_attack mob_projectile arrow trident fireball wither_skull thrown "
                + "explosion player_explosion in_fire on_fire lava hot_floor magic indirect_magic wither dragon_breath thorns fall "
                + "drown starve cactus out_of_world").split(" ")) Registry.m_122961_(DAMAGE_TYPE, id, new DamageType(id, 0.1F));
        // Plains is the only biome registered, unlike the full biome set Minecraft loads.
        Registry.m_122961_(BIOME, "plains", new Biome(new MobSpawnSettings(Map.of())));
    }
}
