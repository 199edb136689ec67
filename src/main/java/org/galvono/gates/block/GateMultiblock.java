package org.galvono.gates.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.registry.ModBlocks;

/**
 * Geometry and construction helpers for the gate multiblock.
 *
 * <p>The multiblock is a three-wide, three-high grid anchored by a {@link GateBlock}
 * core in the bottom centre slot; the other eight slots hold {@link GateFrameBlock}s
 * sharing the core's facing. Each frame carries its own slot ({@code part_x}: 0 left,
 * 1 centre, 2 right; {@code part_y}: 0 core row, 1 middle, 2 top) so the core can be
 * found from any frame.
 */
public final class GateMultiblock {
    private GateMultiblock() {}

    /** World position of the frame occupying slot {@code (partX, partY)}. */
    public static BlockPos partPos(BlockPos core, Direction facing, int partX, int partY) {
        // partX maps to an offset of -1, 0 or +1 along facing.m_122427_(), and partY gives the row
        // of the slot. For example, slot (2, 1) is one step along that direction from the core and
        // one row up.
        return core.m_5484_(facing.m_122427_(), partX - 1).m_6630_(partY);
    }

    /** Inverse of {@link #partPos}: recover the core from a frame at a known slot. */
    public static BlockPos coreFromPart(BlockPos part, Direction facing, int partX, int partY) {
        // This must stay the exact inverse of partPos: 1 - partX is the negation of partX - 1. If
        // the two drift apart, findCore misses the core and every frame removes itself on its next
        // neighbour update.
        return part.m_5484_(facing.m_122427_(), 1 - partX).m_6625_(partY);
    }

    /** The eight frame positions, in slot order; the core slot is excluded. */
    public static List<BlockPos> framePositions(BlockPos core, Direction facing) {
        // Nine slots minus the core slot (1, 0) give eight positions, ordered row by row and left
        // to right within each row.
        List<BlockPos> out = new ArrayList<>(8);
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++) {
                if (x == 1 && y == 0)
                    continue;
                out.add(partPos(core, facing, x, y));
            }
        return out;
    }

    public static BlockState frameState(Direction facing, int partX, int partY, boolean open, boolean locked) {
        return ModBlocks.GATE_FRAME.get().m_49966_()
                .m_61124_(GateFrameBlock.FACING, facing)
                .m_61124_(GateFrameBlock.PART_X, partX)
                .m_61124_(GateFrameBlock.PART_Y, partY)
                .m_61124_(GateBlock.OPEN, open)
                .m_61124_(GateBlock.LOCKED, locked);
    }

    /** Place the eight frames around {@code core}, skipping any already in the wanted state. */
    public static void placeFrames(LevelAccessor level, BlockPos core, Direction facing, boolean open, boolean locked,
            int flags) {
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++) {
                if (x == 1 && y == 0)
                    continue;
                BlockPos p = partPos(core, facing, x, y);
                BlockState want = frameState(facing, x, y, open, locked);
                // Slots that already hold the exact wanted state are skipped, so placing the
                // frames again causes no redundant block updates.
                if (!level.m_8055_(p).equals(want))
                    level.m_7731_(p, want, flags);
            }
    }

    @Nullable
    public static GateBlockEntity placeGate(ServerLevel level, BlockPos core, Direction facing,
            ResourceLocation type) {
        // The core goes in before the frames. A frame checks for the core on neighbour updates and
        // turns to air if the core is missing.
        level.m_7731_(core, ModBlocks.GATE.get().m_49966_().m_61124_(GateBlock.FACING, facing), 3);
        // New gates always start closed and locked.
        placeFrames(level, core, facing, false, true, 3);
        // If no GateBlockEntity is found at the core, the blocks stay placed but no type is set
        // and null is returned.
        if (level.m_7702_(core) instanceof GateBlockEntity gate) {
            gate.setType(type);
            gate.onPlaced(null);
            return gate;
        }
        return null;
    }

    /** Remove all frames and the core without dropping anything. */
    public static void removeAll(Level level, BlockPos core, Direction facing) {
        // Only slots still holding a frame are cleared, so other blocks that now fill a slot are
        // left alone. The frames are cleared before the core.
        for (BlockPos p : framePositions(core, facing))
            if (level.m_8055_(p).m_60713_(ModBlocks.GATE_FRAME.get()))
                level.m_7731_(p, Blocks.f_50016_.m_49966_(), 35);
        if (level.m_8055_(core).m_60713_(ModBlocks.GATE.get()))
            level.m_7731_(core, Blocks.f_50016_.m_49966_(), 35);
    }

    /** Push the open/locked state onto the core and every frame that still stands. */
    public static void updateStates(Level level, BlockPos core, boolean open, boolean locked) {
        BlockState coreState = level.m_8055_(core);
        // If the core is gone, nothing changes, not even the frames.
        if (!coreState.m_60713_(ModBlocks.GATE.get()))
            return;
        Direction facing = coreState.m_61143_(GateBlock.FACING);
        BlockState newCore = coreState.m_61124_(GateBlock.OPEN, open)
                .m_61124_(GateBlock.LOCKED, locked);
        // Block states are shared instances, so comparing references is enough to skip an
        // unchanged state.
        if (newCore != coreState)
            level.m_7731_(core, newCore, 2);
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++) {
                if (x == 1 && y == 0)
                    continue;
                BlockPos p = partPos(core, facing, x, y);
                BlockState s = level.m_8055_(p);
                // Missing frames are skipped, never recreated; this method changes only existing
                // blocks.
                if (!s.m_60713_(ModBlocks.GATE_FRAME.get()))
                    continue;
                BlockState ns = s.m_61124_(GateBlock.OPEN, open).m_61124_(GateBlock.LOCKED, locked);
                if (ns != s)
                    level.m_7731_(p, ns, 2);
            }
    }

    /** The core position for a core or frame, or null if {@code pos} is not part of an intact gate. */
    @Nullable
    public static BlockPos findCore(BlockGetter level, BlockPos pos, BlockState state) {
        if (state.m_60713_(ModBlocks.GATE.get()))
            return pos;
        if (state.m_60713_(ModBlocks.GATE_FRAME.get())) {
            BlockPos core = coreFromPart(pos, state.m_61143_(GateFrameBlock.FACING),
                    state.m_61143_(GateFrameBlock.PART_X), state.m_61143_(GateFrameBlock.PART_Y));
            // Only the block type at the computed core position is checked, not the core's facing.
            return level.m_8055_(core).m_60713_(ModBlocks.GATE.get()) ? core : null;
        }
        return null;
    }

    @Nullable
    public static GateBlockEntity findCoreEntity(BlockGetter level, BlockPos pos, BlockState state) {
        BlockPos core = findCore(level, pos, state);
        return core != null && level.m_7702_(core) instanceof GateBlockEntity be ? be : null;
    }
}
