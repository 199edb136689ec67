/*
 * Registers four items in the "gates" namespace: a GateBlockItem for the gate, a plain BlockItem
 * for the pedestal, the architect item and the loot bag. The two block items fetch their blocks
 * from ModBlocks inside their suppliers, so those blocks must already be registered when this
 * register fires.
 */
package org.galvono.gates.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galvono.gates.item.GateArchitectItem;
import org.galvono.gates.item.GateBlockItem;
import org.galvono.gates.item.LootBagItem;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "gates");

    /**
     * The gate item passes 1 and Rarity.EPIC, as the architect does, and adds one more no-argument
     * flag call that no other item here uses.
     */
    public static final RegistryObject<GateBlockItem> GATE =
            ITEMS.register("gate", () -> new GateBlockItem(ModBlocks.GATE.get(), new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC)
                    .m_41486_()));

    public static final RegistryObject<BlockItem> GATE_PEDESTAL =
            ITEMS.register("gate_pedestal", () -> new BlockItem(ModBlocks.GATE_PEDESTAL.get(), new Item.Properties()
                    .m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<GateArchitectItem> GATE_ARCHITECT =
            ITEMS.register("gate_architect", () -> new GateArchitectItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC)));

    /**
     * Loot bags pass 16 to the setter that the gate and architect items pass 1 to, and set no
     * rarity.
     */
    public static final RegistryObject<LootBagItem> LOOT_BAG =
            ITEMS.register("loot_bag", () -> new LootBagItem(new Item.Properties().m_41487_(16)));

    private ModItems() {
    }
}
