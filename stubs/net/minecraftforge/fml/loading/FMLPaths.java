// Stand-in for Forge's net.minecraftforge.fml.loading.FMLPaths: the game folder (run/ or -Dgates.gameDir) and its config folder, created on demand.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.*;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    public Path get() {
        Path game = Path.of(System.getProperty("gates.gameDir", "run")).toAbsolutePath().normalize();
        Path dir = this == GAMEDIR ? game : game.resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
