/*
 * Client-only registrations on the mod event bus. They set up the loot bag tier item property at
 * client setup, the layer definitions for the gate and codex models, and the gate block-entity
 * renderer. They also register every JSON model under models/gate as an additional model and add a
 * reload listener that drops baked animated models.
 */
package org.galvono.gates.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.galvono.gates.client.model.CodexModel;
import org.galvono.gates.client.model.GateModels;
import org.galvono.gates.client.model.GateV1Model;
import org.galvono.gates.client.render.GateRenderer;
import org.galvono.gates.item.LootBagItem;
import org.galvono.gates.registry.ModBlockEntities;
import org.galvono.gates.registry.ModItems;

@Mod.EventBusSubscriber(modid = "gates", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class GatesClient {
    private GatesClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the property registration to the main thread rather than running it
        // on the setup event's thread.
        event.enqueueWork(() -> ItemProperties.register(ModItems.LOOT_BAG.get(), LootBagItem.TIER_PROPERTY,
                (stack, level, entity, seed) -> LootBagItem.tierProperty(stack)));
    }

    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(GateV1Model.LAYER_LOCATION, GateV1Model::createBodyLayer);
        event.registerLayerDefinition(CodexModel.LAYER_LOCATION, CodexModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.GATE.get(), GateRenderer::new);
    }

    @SubscribeEvent
    public static void onRegisterModels(ModelEvent.RegisterAdditional event) {
        // The same ids that are registered are collected here, so GateModels lists exactly the
        // models that were registered.
        List<ResourceLocation> found = new ArrayList<>();
        Minecraft.m_91087_().m_91098_()
                .m_214159_("models/gate", rl -> rl.m_135815_().endsWith(".json")).keySet()
                .forEach(file -> {
                    String path = file.m_135815_();
                    // The "models/" prefix and ".json" suffix are stripped, so
                    // "gates:models/gate/arch.json" becomes "gates:gate/arch".
                    ResourceLocation model = new ResourceLocation(file.m_135827_(),
                            path.substring("models/".length(), path.length() - ".json".length()));
                    event.register(model);
                    found.add(model);
                });
        // This replaces any list kept from an earlier registration pass.
        GateModels.setBlockModels(found);
    }

    @SubscribeEvent
    public static void onRegisterReloadListeners(RegisterClientReloadListenersEvent event) {
        // On each client resource reload the baked animated models are dropped, and the next
        // lookup bakes them again from the reloaded layers.
        event.registerReloadListener((ResourceManagerReloadListener) manager -> GateModels.clearBaked());
    }
}
