// Stand-in for Minecraft's net.minecraft.world.level.border.WorldBorder: the default world border, about 30 million blocks out.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    public boolean m_61937_(BlockPos pos) { return Math.abs(pos.m_123341_()) < 29999984 && Math.abs(pos.m_123343_()) < 29999984; }
}
