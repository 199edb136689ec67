// Stand-in for Minecraft's net.minecraft.world.entity.monster.Monster: hostile mobs, collapsed onto Mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;

public abstract class Monster extends Mob {
}
