// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes: the base attributes of the vanilla living entity types.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    private static final Map<ResourceLocation, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // id, max health, movement speed, attack damage, armor, knockback resistance
        for (String row : ("player 20 .1 1 0,armor_stand 20 .7 0 0,zombie 20 .23 3 2,husk 20 .23 3 2,drowned 20 .23 3 2,zombie_villager 20 .23 3 2,"
                + "zombified_piglin 20 .23 5 2,skeleton 20 .25 2 0,stray 20 .25 2 0,wither_skeleton 20 .25 4 0,spider 16 .3 2 0,cave_spider 12 .3 2 0,"
                + "creeper 20 .25 2 0,vindicator 24 .35 5 0,evoker 24 .5 2 0,pillager 24 .35 5 0,illusioner 32 .5 2 0,ravager 100 .3 12 0 .75,"
                + "witch 26 .25 2 0,enderman 40 .3 7 0,endermite 8 .25 2 0,silverfish 8 .25 1 0,slime 16 .2 2 0,magma_cube 16 .2 3 3,"
                + "piglin 16 .35 5 0,piglin_brute 50 .35 7 0,hoglin 40 .3 6 0 .6,zoglin 40 .3 6 0 .6,guardian 30 .5 6 0,elder_guardian 80 .3 8 0,"
                + "shulker 30 0 2 0,warden 500 .3 30 0 1,ender_dragon 200 .7 2 0,wither 300 .6 2 4,giant 100 .5 50 0,blaze 20 .23 6 0,"
                + "ghast 10 .7 2 0,phantom 20 .7 2 0,vex 14 .7 4 0,bat 6 .7 0 0,allay 20 .1 2 0,axolotl 14 1 2 0,iron_golem 100 .25 15 0 1,"
                + "snow_golem 4 .2 0 0").split(",")) {
            String[] f = row.split(" ");
            Map<Attribute, Double> values = new LinkedHashMap<>();
            values.put(Attributes.f_22276_, Double.parseDouble(f[1]));
            values.put(Attributes.f_22279_, Double.parseDouble(f[2]));
            values.put(Attributes.f_22281_, Double.parseDouble(f[3]));
            values.put(Attributes.f_22284_, Double.parseDouble(f[4]));
            // Toughness is 0 for every type, and attributes such as follow range are left out, so
            // reading them through LivingEntity.m_21133_ throws here, though vanilla mobs have
            // them.
            values.put(Attributes.f_22285_, 0.0);
            values.put(Attributes.f_22278_, f.length > 5 ? Double.parseDouble(f[5]) : 0.0);
            if (f[0].equals("player")) values.put(Attributes.f_22283_, 4.0);
            SUPPLIERS.put(new ResourceLocation(f[0]), new AttributeSupplier(values));
        }
    }

    private DefaultAttributes() {}

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(BuiltInRegistries.ENTITY_TYPE.m_7981_(type));
        if (supplier == null) throw new IllegalStateException("No default attributes for " + type);
        return supplier;
    }

    public static boolean m_22301_(EntityType<?> type) { return SUPPLIERS.containsKey(BuiltInRegistries.ENTITY_TYPE.m_7981_(type)); }
}
