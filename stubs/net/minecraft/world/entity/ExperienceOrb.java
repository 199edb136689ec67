// Stand-in for Minecraft's net.minecraft.world.entity.ExperienceOrb: an orb holding some experience points.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.f_20570_, level);
        m_6027_(x, y, z);
        this.value = value;
    }

    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        while (amount > 0) {
            // Orbs here are at most 37 points; vanilla also makes larger ones and may merge into
            // nearby orbs.
            int orb = amount >= 37 ? 37 : amount >= 17 ? 17 : amount >= 7 ? 7 : amount >= 3 ? 3 : 1;
            amount -= orb;
            level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, orb));
        }
    }

    @Override public String toString() { return "ExperienceOrb " + value; }
}
