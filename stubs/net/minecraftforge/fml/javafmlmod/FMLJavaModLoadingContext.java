// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml.javafmlmod;

import com.mojang.datafixers.types.Type;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class FMLJavaModLoadingContext {
    protected FMLJavaModLoadingContext() {}
    public IEventBus getModEventBus() { throw new UnsupportedOperationException(); }
    public void registerConfig(ModConfig.Type a0, IConfigSpec<?> a1) {}
}
