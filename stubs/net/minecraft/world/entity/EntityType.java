// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: an entity type (factory, size), registered under its vanilla id; mobs without their own class here are plain Mob/Monster instances.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> f_20529_ = reg("armor_stand", EntityType::stand, 0.5F, 1.975F);
    public static final EntityType<Entity> f_147039_ = reg("axolotl", EntityType::creature, 0.75F, 0.42F);
    public static final EntityType<Entity> f_217014_ = reg("allay", EntityType::creature, 0.35F, 0.6F);
    public static final EntityType<Entity> f_20549_ = reg("bat", EntityType::creature, 0.5F, 0.9F);
    public static final EntityType<Entity> f_20551_ = reg("blaze", EntityType::monster, 0.6F, 1.8F);
    public static final EntityType<EndCrystal> f_20564_ = reg("end_crystal", EndCrystal::new, 2.0F, 2.0F);
    public static final EntityType<ExperienceOrb> f_20570_ = reg("experience_orb", ExperienceOrb::new, 0.5F, 0.5F);
    public static final EntityType<Entity> f_20453_ = reg("ghast", EntityType::monster, 4.0F, 4.0F);
    public static final EntityType<IronGolem> f_20460_ = reg("iron_golem", IronGolem::new, 1.4F, 2.7F);
    public static final EntityType<ItemEntity> f_20461_ = reg("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<Entity> f_20509_ = reg("phantom", EntityType::monster, 0.9F, 0.5F);
    public static final EntityType<SnowGolem> f_20528_ = reg("snow_golem", SnowGolem::new, 0.7F, 1.9F);
    public static final EntityType<Entity> f_20491_ = reg("vex", EntityType::monster, 0.4F, 0.8F);
    public static final EntityType<Entity> f_20496_ = reg("wither", EntityType::monster, 0.9F, 3.5F);
    public static final EntityType<Zombie> f_20501_ = reg("zombie", Zombie::new, 0.6F, 1.95F);
    public static final EntityType<Player> f_20532_ = reg("player", null, 0.6F, 1.8F);

    static {
        // Only the ids in this file are registered; the game also has cows, villagers, arrows and
        // many more.
        for (String row : ("skeleton .6 1.99,stray .6 1.99,wither_skeleton .7 2.4,spider 1.4 .9,cave_spider .7 .5,creeper .6 1.7,husk .6 1.95,"
                + "drowned .6 1.95,zombie_villager .6 1.95,vindicator .6 1.95,evoker .6 1.95,pillager .6 1.95,illusioner .6 1.95,ravager 1.95 2.2,"
                + "witch .6 1.95,enderman .6 2.9,endermite .4 .3,silverfish .4 .3,slime 2.04 2.04,magma_cube 2.04 2.04,piglin .6 1.95,"
                + "piglin_brute .6 1.95,zombified_piglin .6 1.95,hoglin 1.4 1.4,zoglin 1.4 1.4,guardian .85 .85,elder_guardian 2 2,"
                + "shulker 1 1,warden .9 2.9,ender_dragon 16 8,giant 3.6 12").split(",")) {
            String[] f = row.split(" ");
            // Slime and magma cube sizes stay at 2.04 here; the game scales them by each slime's
            // size.
            EntityType.<Entity>reg(f[0], EntityType::monster, Float.parseFloat(f[1]), Float.parseFloat(f[2]));
        }
    }

    private final EntityFactory<T> factory;
    private final float width, height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Entity stand(EntityType type, Level level) { return new LivingEntity(type, level) {}; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Entity creature(EntityType type, Level level) { return new Mob(type, level) {}; }

    /**
     * Each type built here is a Monster, unlike the game, where ghast, phantom, slime, magma cube,
     * hoglin, shulker and ender dragon are not.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Entity monster(EntityType type, Level level) { return new Monster(type, level) {}; }

    private static <T extends Entity> EntityType<T> reg(String id, EntityFactory<T> factory, float width, float height) {
        return Registry.m_122961_(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>(factory, width, height));
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.m_263177_(this).m_203656_(tag); }

    public AABB m_20585_(double x, double y, double z) { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }

    public float m_20678_() { return width; }

    public float m_20679_() { return height; }

    public String m_20675_() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.m_7981_(this);
        return "entity." + id.m_135827_() + "." + id.m_135815_();
    }

    public Component m_20676_() { return Component.m_237115_(m_20675_()); }

    @Override public String toString() { return m_20675_(); }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }
}
