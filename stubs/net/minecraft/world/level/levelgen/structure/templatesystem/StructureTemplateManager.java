// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager: a plain holder passed through structure generation; the mod's pieces load no templates.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplateManager {
}
