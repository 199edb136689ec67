// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootDataManager: the loot tables read from data/<ns>/loot_tables/**.json, by id.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import java.io.Reader;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class LootDataManager implements ResourceManagerReloadListener {
    private static final String FOLDER = "loot_tables";
    private Map<ResourceLocation, LootTable> tables = Map.of();

    @Override
    public void m_6213_(ResourceManager manager) {
        Map<ResourceLocation, LootTable> loaded = new TreeMap<>();
        manager.m_214159_(FOLDER, f -> f.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            String path = file.m_135815_();
            ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring(FOLDER.length() + 1, path.length() - 5));
            try (Reader reader = resource.m_215508_()) {
                loaded.put(id, new LootTable(JsonParser.parseReader(reader).getAsJsonObject()));
            } catch (Exception e) {
                LogUtils.getLogger().error("Couldn't parse loot table {}", id, e);
            }
        });
        tables = loaded;
    }

    public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, LootTable.f_79105_); }

    /**
     * The type is ignored and table ids are always returned, since only tables are loaded here.
     */
    public Collection<ResourceLocation> m_278706_(LootDataType<?> type) { return tables.keySet(); }
}
