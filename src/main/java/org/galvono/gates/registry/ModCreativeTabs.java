/*
 * Builds the mod's single creative tab, whose icon is a gate item stack for GateType.DEFAULT_ID.
 * Its contents are added in a fixed order: the architect, pedestal and plain gate items, then one
 * loot bag per tier from 0 to LootBagData.MAX_TIER, then one gate stack for each registered gate
 * type.
 */
package org.galvono.gates.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.galvono.gates.gate.GateType;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.item.GateBlockItem;
import org.galvono.gates.loot.LootBagData;

public final class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "gates");

    public static final RegistryObject<CreativeModeTab> GATES = TABS.register("gates", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.gates"))
            .m_257737_(() -> GateBlockItem.stackFor(GateType.DEFAULT_ID))
            .m_257501_((params, output) -> {
                output.m_246326_(ModItems.GATE_ARCHITECT.get());
                output.m_246326_(ModItems.GATE_PEDESTAL.get());
                output.m_246326_(ModItems.GATE.get());
                // The bound is inclusive, so a MAX_TIER of 3 would add four bags, tiers 0 to 3.
                // Each bag uses the default gate id, with the other constructor arguments fixed at
                // 0.0, 1, false and 2.
                for (int tier = 0; tier <= LootBagData.MAX_TIER; tier++) {
                    output.m_246342_(new LootBagData(GateType.DEFAULT_ID, 0.0D, tier, 1, false, 2)
                            .applyTo(new ItemStack(ModItems.LOOT_BAG.get())));
                }
                // Gate stacks appear in whatever iteration order the map from GateTypes.all()
                // gives.
                for (GateTypes.Entry entry : GateTypes.all().values()) {
                    output.m_246342_(GateBlockItem.stackFor(entry.id()));
                }
            })
            .m_257652_());

    private ModCreativeTabs() {
    }
}
