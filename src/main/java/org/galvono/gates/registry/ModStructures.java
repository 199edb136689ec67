/*
 * Registers the gate ruin structure type and its piece type on two deferred registers in the
 * "gates" namespace, both under the id "gate_ruin".
 */
package org.galvono.gates.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.galvono.gates.worldgen.GateRuinPiece;
import org.galvono.gates.worldgen.GateRuinStructure;

public final class ModStructures {

    public static final DeferredRegister<StructureType<?>> TYPES =
            DeferredRegister.create(Registries.f_256938_, "gates");

    public static final DeferredRegister<StructurePieceType> PIECES =
            DeferredRegister.create(Registries.f_256786_, "gates");

    /**
     * The outer lambda is the deferred supplier; the inner lambda is the StructureType itself, and
     * it hands back GateRuinStructure.CODEC when asked for its codec.
     */
    public static final RegistryObject<StructureType<GateRuinStructure>> GATE_RUIN =
            TYPES.register("gate_ruin", () -> () -> GateRuinStructure.CODEC);

    /**
     * Saved pieces are rebuilt from their tag alone; the context argument is not used.
     */
    public static final RegistryObject<StructurePieceType> GATE_RUIN_PIECE =
            PIECES.register("gate_ruin", () -> (context, tag) -> new GateRuinPiece(tag));

    private ModStructures() {
    }
}
