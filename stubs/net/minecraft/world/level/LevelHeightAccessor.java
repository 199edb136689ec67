// Stand-in for Minecraft's net.minecraft.world.level.LevelHeightAccessor: the build height range (y -64 up to 320).
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    default int m_141937_() { return -64; }

    default int m_151558_() { return 320; }
}
