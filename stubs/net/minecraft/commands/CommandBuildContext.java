// Stand-in for Minecraft's net.minecraft.commands.CommandBuildContext: the registry lookups commands are built with (none used here).
package net.minecraft.commands;

public interface CommandBuildContext {
}
