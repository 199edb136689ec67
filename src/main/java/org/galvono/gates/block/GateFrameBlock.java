package org.galvono.gates.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.registry.ModItems;

/**
 * One of the eight frame blocks around a {@link GateBlock} core. Each frame shares the
 * core's {@code facing} and occupies the fixed slot described by {@code part_x}
 * (0 = left, 1 = centre, 2 = right) and {@code part_y} (0 = core row, 1 = middle,
 * 2 = top). Frames expose the same open/locked state as the core, redirect
 * interaction to the core, and hand breaking over to the core's logic.
 * The core slot never holds a frame.
 */
public class GateFrameBlock extends Block {
    public static final DirectionProperty FACING = GateBlock.FACING;
    public static final IntegerProperty PART_X = IntegerProperty.m_61631_("part_x", 0, 2);
    public static final IntegerProperty PART_Y = IntegerProperty.m_61631_("part_y", 0, 2);

    public GateFrameBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is closed and locked, matching how placeGate places a new gate; PART_Y
        // defaults to 1, so a state that gets no slot never claims the core slot.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(PART_X, 0)
                .m_61124_(PART_Y, 1)
                .m_61124_(GateBlock.OPEN, false)
                .m_61124_(GateBlock.LOCKED, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // OPEN and LOCKED are the core's own properties, so updateStates can copy the same values
        // onto the core and every frame.
        builder.m_61104_(FACING, PART_X, PART_Y, GateBlock.OPEN, GateBlock.LOCKED);
    }

    /** Frames are invisible in the world. */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    /** Shape depends on the slot's column, the facing and whether the gate is open. */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // PART_Y is passed through but GateShapes ignores it, so frames in one column share a
        // shape.
        return GateShapes.get(state.m_61143_(FACING), state.m_61143_(PART_X), state.m_61143_(PART_Y),
                state.m_61143_(GateBlock.OPEN));
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0f;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level,
            BlockPos pos, BlockPos neighborPos) {
        // findCore rebuilds the core position from this frame's slot and accepts it only if a
        // GateBlock stands there. If the core is gone, the frame turns to air, and that change in
        // turn updates the neighbouring frames.
        BlockPos core = GateMultiblock.findCore(level, pos, state);
        // Core gone - let the frame go too.
        return core == null ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING turns. Slots are relative to facing, so part_x and part_y stay valid after
        // rotation.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // A mirror swaps left and right, so part_x flips as well as FACING.
        return mirror == Mirror.NONE ? state : state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)))
                .m_61124_(PART_X, 2 - state.m_61143_(PART_X));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        BlockPos core = GateMultiblock.findCore(level, pos, state);
        // A frame whose core is missing does nothing and passes the interaction on; otherwise the
        // interaction runs at the core position, not the frame.
        return core == null ? InteractionResult.PASS : GateBlock.interact(level, core, player, hand);
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        GateBlockEntity be = GateMultiblock.findCoreEntity(level, pos, state);
        // The item comes from the core's block entity when it can be found, and falls back to a
        // plain gate item otherwise.
        return be != null ? be.createItemStack() : new ItemStack(ModItems.GATE.get());
    }

    /** Mining progress follows the gate's own rules. */
    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        return GateBlock.progress(state, player, pos);
    }

    @Override
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        // Locked frames return the larger resistance, as the core does.
        return state.m_61143_(GateBlock.LOCKED) ? GateBlock.LOCKED_RESISTANCE : GateBlock.UNLOCKED_RESISTANCE;
    }

    @Override
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        // Entities can never destroy a frame.
        return false;
    }

    @Override
    public boolean canDropFromExplosion(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        return false;
    }

    /**
     * This is left empty on purpose, so an explosion never removes the frame, and the previous
     * method stops it dropping anything.
     */
    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        // Explosions leave the frame in place.
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Gate-wide break handling runs before the default behaviour of this method.
        GateBlock.handleBreak(level, pos, state, player);
        super.m_5707_(level, pos, state, player);
    }
}
