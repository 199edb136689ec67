// Stand-in for Minecraft's net.minecraft.world.level.storage.LevelData: world settings (never hardcore here).
package net.minecraft.world.level.storage;

public interface LevelData {
    default boolean m_5466_() { return false; }
}
