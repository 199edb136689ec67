// Stand-in for Forge's net.minecraftforge.fml.config.IConfigSpec: a config spec the loader binds to its file.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    void load(Path file);
}
