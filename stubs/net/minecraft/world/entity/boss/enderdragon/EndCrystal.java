// Stand-in for Minecraft's net.minecraft.world.entity.boss.enderdragon.EndCrystal: an End Crystal with a beam target (its bottom plate is not modelled).
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EndCrystal extends Entity {
    private BlockPos beamTarget;

    public EndCrystal(EntityType<? extends EndCrystal> type, Level level) { super(type, level); }

    public EndCrystal(Level level, double x, double y, double z) {
        this(EntityType.f_20564_, level);
        m_6027_(x, y, z);
    }

    public void m_31052_(BlockPos target) { beamTarget = target; }
    public BlockPos m_31064_() { return beamTarget; }
    public void m_31056_(boolean value) {}
}
