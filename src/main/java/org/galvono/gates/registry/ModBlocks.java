/*
 * Declares three blocks in the "gates" namespace on one deferred register. The gate and the gate
 * frame share the property chain built by gateProperties. The pedestal gets its own chain, with a
 * strength pair of 25.0 and 1200.0 and a fixed value of 4 where the gate computes 0 or 5 from its
 * LOCKED state.
 */
package org.galvono.gates.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galvono.gates.block.GateBlock;
import org.galvono.gates.block.GateFrameBlock;
import org.galvono.gates.block.GatePedestalBlock;

public final class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "gates");

    /**
     * gateProperties() is called inside each supplier, so it runs once per block when the register
     * fires rather than when this class loads.
     */
    public static final RegistryObject<GateBlock> GATE =
            BLOCKS.register("gate", () -> new GateBlock(gateProperties()));

    public static final RegistryObject<GateFrameBlock> GATE_FRAME =
            BLOCKS.register("gate_frame", () -> new GateFrameBlock(gateProperties()));

    public static final RegistryObject<GatePedestalBlock> GATE_PEDESTAL =
            BLOCKS.register("gate_pedestal", () -> new GatePedestalBlock(BlockBehaviour.Properties
                    .m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60913_(25.0F, 1200.0F)
                    .m_60999_()
                    .m_60955_()
                    .m_60953_(state -> 4)
                    .m_60918_(SoundType.f_154678_)));

    private ModBlocks() {
    }

    /**
     * Gate blocks pass -1.0 and 3600000.0 as their strength pair and PushReaction.BLOCK as their
     * push reaction. All four (state, level, pos) predicates return false for every state and
     * position.
     */
    private static BlockBehaviour.Properties gateProperties() {
        return BlockBehaviour.Properties
                .m_284310_()
                .m_284180_(MapColor.f_283927_)
                .m_60913_(-1.0F, 3600000.0F)
                .m_60999_()
                .m_60955_()
                .m_222994_()
                .m_278166_(PushReaction.BLOCK)
                .m_60922_((state, level, pos, type) -> false)
                .m_60924_((state, level, pos) -> false)
                .m_60960_((state, level, pos) -> false)
                .m_60971_((state, level, pos) -> false)
                .m_60953_(state -> state.m_61138_(GateBlock.LOCKED) && state.m_61143_(GateBlock.LOCKED) ? 5 : 0)
                .m_60918_(SoundType.f_56742_);
    }
}
