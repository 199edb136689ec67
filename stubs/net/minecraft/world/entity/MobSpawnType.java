// Stand-in for Minecraft's net.minecraft.world.entity.MobSpawnType: why a mob was spawned (only the event reason is used).
package net.minecraft.world.entity;

public enum MobSpawnType {
    EVENT;
}
