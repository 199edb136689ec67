// Stand-in for Minecraft's net.minecraft.world.level.StructureManager: the level's structure manager handed to pieces while they place; they ask it nothing here.
package net.minecraft.world.level;

public class StructureManager {
}
