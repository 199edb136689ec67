// Stand-in for Minecraft's net.minecraft.world.entity.animal.AbstractGolem: golems, collapsed onto Mob.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Mob;

public abstract class AbstractGolem extends Mob {
}
