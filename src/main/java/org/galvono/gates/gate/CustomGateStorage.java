package org.galvono.gates.gate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * Reads and writes player-created gates as JSON files in
 * {@code config/gates/custom_gates/}. File names double as the gate IDs after being
 * given the fixed {@link #NAMESPACE}.
 *
 * <p>Saves keep the strict parse/encode round trip so a malformed gate can never be
 * written to disk.
 */
public final class CustomGateStorage {

    /** Namespace given to every custom gate. */
    public static final String NAMESPACE = "custom";

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Output is pretty-printed and not HTML-escaped, so characters like < and = stay literal in
     * the saved files.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private CustomGateStorage() {
    }

    /** The folder custom-gate files live in. */
    public static Path directory() {
        return FMLPaths.CONFIGDIR.get().resolve("gates").resolve("custom_gates");
    }

    /** A valid resource-location path of at most 64 characters, without slashes or {@code ..}. */
    public static boolean isValidName(String name) {
        // The name becomes a file name inside directory(), so slashes and ".." are refused; "../x"
        // never resolves outside the folder. The name must be non-null.
        return !name.isEmpty() && name.length() <= 64
                && ResourceLocation.m_135841_(name)
                && !name.contains("/") && !name.contains("..");
    }

    /** All custom gates currently on disk, keyed by their {@code custom:<name>} ID. */
    public static Map<ResourceLocation, GateType> loadAll() {
        Map<ResourceLocation, GateType> out = new HashMap<>();
        Path dir = directory();
        // A missing folder is not an error; it simply means there are no custom gates.
        if (!Files.isDirectory(dir)) {
            return out;
        }
        try (Stream<Path> files = Files.list(dir)) {
            files.filter(p -> p.getFileName().toString().endsWith(".json")).forEach(p -> {
                String name = p.getFileName().toString();
                // Strips the suffix, so "arena.json" becomes id custom:arena.
                name = name.substring(0, name.length() - ".json".length());
                if (!isValidName(name)) {
                    LOGGER.warn("Skipping custom gate with invalid file name {}", p);
                    return;
                }
                ResourceLocation id = new ResourceLocation(NAMESPACE, name);
                try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                    JsonElement json = JsonParser.parseReader(r);
                    // Gates that fail to decode are left out of the map, and one bad file never
                    // stops the others.
                    GateTypes.fromJson(id, json).ifPresent(t -> out.put(id, t));
                } catch (IOException | RuntimeException ex) {
                    LOGGER.error("Could not read custom gate {}", p, ex);
                }
            });
        } catch (IOException ex) {
            LOGGER.error("Could not list custom gates in {}", dir, ex);
        }
        return out;
    }

    /**
     * Saves a custom gate. Parses through the real codec first and only writes when valid,
     * then writes the re-encoded (defaults-filled) JSON.
     *
     * @return empty on success, otherwise an error message for the player
     */
    public static Optional<String> save(String name, String json) {
        // The name is checked before the JSON is parsed or the disk is touched.
        if (!isValidName(name)) {
            return Optional.of("Invalid name '" + name + "' (use a-z, 0-9, _ - .)");
        }
        JsonElement element;
        try {
            element = JsonParser.parseString(json);
        } catch (RuntimeException ex) {
            return Optional.of("Invalid JSON: " + ex.getMessage());
        }
        ResourceLocation id = new ResourceLocation(NAMESPACE, name);
        // Any codec error is returned as the player message, and nothing is written.
        DataResult<GateType> parsed = GateType.CODEC.parse(JsonOps.INSTANCE, element);
        if (parsed.error().isPresent()) {
            return Optional.of(parsed.error().get().message());
        }
        GateType type = parsed.result().orElseThrow();
        // Writes the re-encoded form so defaults appear in the file. If encoding fails, the
        // original input is written instead.
        JsonElement normalized = GateType.CODEC.encodeStart(JsonOps.INSTANCE, type).result().orElse(element);
        try {
            // Creates the folder on the first save.
            Files.createDirectories(directory());
            // An existing file of the same name is overwritten.
            try (Writer w = Files.newBufferedWriter(directory().resolve(name + ".json"), StandardCharsets.UTF_8)) {
                GSON.toJson(normalized, w);
            }
        } catch (IOException ex) {
            LOGGER.error("Could not save custom gate {}", id, ex);
            return Optional.of("Could not write file: " + ex.getMessage());
        }
        return Optional.empty();
    }

    /** Deletes a custom gate file. @return true when something was removed */
    public static boolean delete(String name) {
        // Invalid names return false without touching the disk.
        if (!isValidName(name)) {
            return false;
        }
        try {
            return Files.deleteIfExists(directory().resolve(name + ".json"));
        } catch (IOException ex) {
            LOGGER.error("Could not delete custom gate {}", name, ex);
            return false;
        }
    }
}
