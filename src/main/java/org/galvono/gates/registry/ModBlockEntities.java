/*
 * Registers one block entity type in the "gates" namespace, built from GateBlockEntity's
 * constructor and the block held by ModBlocks.GATE.
 */
package org.galvono.gates.registry;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galvono.gates.blockentity.GateBlockEntity;

public final class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "gates");

    /**
     * The builder runs inside the deferred supplier, so ModBlocks.GATE.get() is only reached when
     * this register fires, after blocks are registered; the finishing call receives null.
     */
    public static final RegistryObject<BlockEntityType<GateBlockEntity>> GATE =
            BLOCK_ENTITIES.register("gate", () -> BlockEntityType.Builder
                    .m_155273_(GateBlockEntity::new, ModBlocks.GATE.get())
                    .m_58966_(null));

    private ModBlockEntities() {}
}
