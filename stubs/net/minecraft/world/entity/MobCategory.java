// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory: the spawn category the mod asks biomes about (only MONSTER is named).
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER;
}
