/*
 * Builds a gate ruin from five stored values: origin, facing, gate type, style and a seed. The
 * first constructor creates a fresh piece with fixed bounds around the origin. The tag constructor
 * restores the same values from the keys m_183620_ writes, so the two must keep matching key names
 * and encodings. m_213694_ rebuilds the ruin through a RuinBuilder clipped to the given chunk box
 * and then places the gate.
 */
package org.galvono.gates.worldgen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

import org.galvono.gates.registry.ModStructures;

/** Structure piece that builds a gate ruin around an origin. */
public class GateRuinPiece extends StructurePiece {

    private final BlockPos origin;
    private final Direction facing;
    private final ResourceLocation gateType;
    private final ResourceLocation style;
    /** Seeds the builder's random so the ruin generates the same way each time. */
    private final long seed;

    public GateRuinPiece(BlockPos origin, Direction facing, ResourceLocation gateType,
                         ResourceLocation style, long seed) {
        // The piece is given bounds computed only from the origin, so the footprint does not
        // depend on style or facing.
        super(ModStructures.GATE_RUIN_PIECE.get(), 0, bounds(origin));
        this.origin = origin;
        this.facing = facing;
        this.gateType = gateType;
        this.style = style;
        this.seed = seed;
    }

    /**
     * Reads back the keys m_183620_ writes. Gate and Style are parsed directly with new
     * ResourceLocation, unlike the tolerant parsing in other loaders.
     */
    public GateRuinPiece(CompoundTag tag) {
        super(ModStructures.GATE_RUIN_PIECE.get(), tag);
        this.origin = BlockPos.m_122022_(tag.m_128454_("Origin"));
        this.facing = Direction.m_122407_(tag.m_128451_("Facing"));
        this.gateType = new ResourceLocation(tag.m_128461_("Gate"));
        this.style = new ResourceLocation(tag.m_128461_("Style"));
        this.seed = tag.m_128454_("Seed");
    }

    /** Fixed bounds around the origin. */
    private static BoundingBox bounds(BlockPos origin) {
        // Spans 14 blocks each way on x and z but only 12 above the origin. For example, origin
        // (100, 64, 100) gives x and z 86 to 114 and y 50 to 76.
        return new BoundingBox(origin.m_123341_() - 14, origin.m_123342_() - 14, origin.m_123343_() - 14,
                origin.m_123341_() + 14, origin.m_123342_() + 12, origin.m_123343_() + 14);
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.m_128356_("Origin", origin.m_121878_());
        // Facing is stored as its integer value and restored with Direction.m_122407_.
        tag.m_128405_("Facing", facing.m_122416_());
        tag.m_128359_("Gate", gateType.toString());
        tag.m_128359_("Style", style.toString());
        tag.m_128356_("Seed", seed);
    }

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                            RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot) {
        // The random passed in is not used. A new one built from the stored seed starts the same
        // sequence on every call, so each clipped chunk box sees the same ruin layout.
        RuinBuilder builder = new RuinBuilder(level, chunkBox, origin, facing, RandomSource.m_216335_(seed));
        RuinStyles.Style ruinStyle = RuinStyles.get(style);
        ruinStyle.build(builder);
        // The gate is placed after the ruin body.
        builder.placeGate(gateType, ruinStyle.floor());
    }

    public ResourceLocation gateType() {
        return gateType;
    }

    public ResourceLocation style() {
        return style;
    }
}
