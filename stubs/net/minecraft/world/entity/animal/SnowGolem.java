// Stand-in for Minecraft's net.minecraft.world.entity.animal.SnowGolem: the snow golem.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SnowGolem extends AbstractGolem {
    public SnowGolem(EntityType<? extends SnowGolem> type, Level level) { super(type, level); }
}
