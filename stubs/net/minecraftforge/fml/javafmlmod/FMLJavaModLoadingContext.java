// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: hands the mod its event bus and takes its configs; the host loads them.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.*;

public class FMLJavaModLoadingContext {
    private final String modId;
    private final IEventBus modBus;
    private final List<ModConfig> configs = new ArrayList<>();

    public FMLJavaModLoadingContext(String modId, IEventBus modBus) {
        this.modId = modId;
        this.modBus = modBus;
    }

    public IEventBus getModEventBus() { return modBus; }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { configs.add(new ModConfig(type, spec, modId)); }

    public void loadConfigs() { configs.forEach(ModConfig::load); }
}
