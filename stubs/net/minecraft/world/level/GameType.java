// Stand-in for Minecraft's net.minecraft.world.level.GameType: the player game modes the mod names.
package net.minecraft.world.level;

public enum GameType {
    CREATIVE, SURVIVAL;
}
