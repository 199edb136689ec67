/*
 * Entry point of the mod. The constructor attaches each deferred registry and the common-setup
 * listener to the mod event bus, then registers the common config spec that GatesConfig values are
 * read from.
 */
package org.galvono.gates;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.galvono.gates.network.GatesNetwork;
import org.galvono.gates.registry.ModBlockEntities;
import org.galvono.gates.registry.ModBlocks;
import org.galvono.gates.registry.ModCreativeTabs;
import org.galvono.gates.registry.ModItems;
import org.galvono.gates.registry.ModStructures;
import org.slf4j.Logger;

@Mod(Gates.MODID)
public class Gates {
    public static final String MODID = "gates";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Gates(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        ModStructures.TYPES.register(modBus);
        ModStructures.PIECES.register(modBus);
        modBus.addListener(this::commonSetup);
        context.registerConfig(ModConfig.Type.COMMON, GatesConfig.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Network registration is not run directly in the setup event; it is queued through
        // enqueueWork.
        event.enqueueWork(GatesNetwork::register);
    }
}
