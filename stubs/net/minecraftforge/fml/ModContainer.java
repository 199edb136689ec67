// Stand-in for Forge's net.minecraftforge.fml.ModContainer: one loaded mod and its metadata.
package net.minecraftforge.fml;

import net.minecraftforge.forgespi.language.IModInfo;

public abstract class ModContainer {
    private final IModInfo info;

    protected ModContainer(IModInfo info) { this.info = info; }

    public IModInfo getModInfo() { return info; }
}
