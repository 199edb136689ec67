// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig: a registered config spec and its file, <modid>-<type>.toml in the config folder.
package net.minecraftforge.fml.config;

import java.util.Locale;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModConfig {
    public enum Type { COMMON }

    private final IConfigSpec<?> spec;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public void load() { spec.load(FMLPaths.CONFIGDIR.get().resolve(fileName)); }
}
