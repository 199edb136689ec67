// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: the vanilla attributes the mod names, registered under their ids.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class Attributes {
    private Attributes() {}
    public static final Attribute f_22276_ = reg("generic.max_health", 20.0, 1.0, 1024.0);
    public static final Attribute f_22278_ = reg("generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final Attribute f_22279_ = reg("generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final Attribute f_22281_ = reg("generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final Attribute f_22283_ = reg("generic.attack_speed", 4.0, 0.0, 1024.0);
    public static final Attribute f_22284_ = reg("generic.armor", 0.0, 0.0, 30.0);
    public static final Attribute f_22285_ = reg("generic.armor_toughness", 0.0, 0.0, 20.0);

    /**
     * Nothing is marked for syncing to clients here, whereas Minecraft marks some of these
     * attributes syncable.
     */
    private static Attribute reg(String id, double defaultValue, double min, double max) {
        return Registry.m_122961_(BuiltInRegistries.ATTRIBUTE, id, new RangedAttribute("attribute.name." + id, defaultValue, min, max));
    }
}
