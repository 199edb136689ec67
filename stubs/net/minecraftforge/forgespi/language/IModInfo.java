// Stand-in for Forge's net.minecraftforge.forgespi.language.IModInfo: a mod's metadata from its mods.toml.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
    String getDisplayName();
}
