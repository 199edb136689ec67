// Stand-in for Minecraft's net.minecraft.world.entity.animal.AbstractGolem: golems, collapsed onto Mob.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractGolem extends Mob {
    protected AbstractGolem(EntityType<? extends AbstractGolem> type, Level level) { super(type, level); }
}
