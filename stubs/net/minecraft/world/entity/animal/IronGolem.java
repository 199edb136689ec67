// Stand-in for Minecraft's net.minecraft.world.entity.animal.IronGolem: the iron golem, built by a player or not.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class IronGolem extends AbstractGolem {
    private boolean playerCreated;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }

    public boolean m_28876_() { return playerCreated; }
}
