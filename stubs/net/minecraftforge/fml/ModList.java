// Stand-in for Forge's net.minecraftforge.fml.ModList: Minecraft, Forge and every [[mods]] entry of the META-INF/mods.toml files on the class path.
package net.minecraftforge.fml;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;
import net.minecraftforge.forgespi.language.IModInfo;

/**
 * Mods are listed by scanning every mods.toml on the class path rather than from a set of mods
 * that Forge actually loaded, so any jar's toml counts.
 */
public class ModList {
    /**
     * Only double-quoted, single-line values match here, unlike in a real TOML parser.
     */
    private static final Pattern FIELD = Pattern.compile("(?m)^\\s*(modId|displayName)\\s*=\\s*\"([^\"]*)\"");
    private static ModList instance;
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private ModList() {
        add("minecraft", "Minecraft");
        add("forge", "Forge");
        try {
            for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                String toml;
                try (InputStream in = url.openStream()) { toml = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
                for (String table : toml.split("\\[\\[")) {
                    if (!table.startsWith("mods]]")) continue;
                    Map<String, String> fields = new HashMap<>();
                    for (Matcher m = FIELD.matcher(table); m.find(); ) fields.put(m.group(1), m.group(2));
                    String id = fields.get("modId");
                    if (id != null) add(id, fields.getOrDefault("displayName", id));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void add(String id, String name) {
        IModInfo info = () -> name;
        mods.put(id, new ModContainer(info) {});
    }

    public static synchronized ModList get() {
        if (instance == null) instance = new ModList();
        return instance;
    }

    public boolean isLoaded(String modId) { return mods.containsKey(modId); }

    public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }
}
