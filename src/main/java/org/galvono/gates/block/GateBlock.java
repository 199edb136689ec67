/*
 * Core block of a gate multiblock. It holds facing, open and locked state, leaves ticking and
 * drawing to GateBlockEntity, and keeps the gate frame blocks that GateMultiblock places in step
 * with itself. Placement checks every frame position before the core is set, and only then places
 * the frames and tells the block entity who placed it. A locked gate cannot be mined and has a far
 * higher explosion resistance, and no entity or explosion removes it. A break resolves the core,
 * drops the gate item only in narrow cases, and tears down the whole structure.
 */
package org.galvono.gates.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.DistExecutor;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.GatesConfig;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.client.ClientHooks;
import org.galvono.gates.registry.ModBlockEntities;
import org.galvono.gates.registry.ModBlocks;

public class GateBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final BooleanProperty LOCKED = BooleanProperty.m_61465_("locked");

    /** Explosion resistance while locked. */
    public static final float LOCKED_RESISTANCE = 3_600_000.0F;

    /** Explosion resistance while unlocked. */
    public static final float UNLOCKED_RESISTANCE = 1_200.0F;

    public GateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is facing north, closed and locked. Placement changes only FACING, so
        // every new gate starts closed and locked.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(OPEN, false)
                .m_61124_(LOCKED, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, OPEN, LOCKED);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED; // BER draws everything
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GateBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The side is chosen once, when the ticker is built: client levels get clientTick and
        // server levels get serverTick.
        return m_152132_(type, ModBlockEntities.GATE.get(),
                level.f_46443_
                        ? (l, p, s, be) -> GateBlockEntity.clientTick(l, p, s, be)
                        : (l, p, s, be) -> GateBlockEntity.serverTick(l, p, s, be));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The shape depends only on facing and OPEN, so toggling OPEN changes it without any other
        // state.
        return GateShapes.get(state.m_61143_(FACING), 1, 0, state.m_61143_(OPEN));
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
        return 1.0F;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // FACING is set opposite to the direction the placement context reports.
        Direction facing = ctx.m_8125_().m_122424_();
        Level level = ctx.m_43725_();
        // Every frame position is checked before anything is written. A single failure returns
        // null, so a refused placement leaves the world untouched.
        for (BlockPos p : GateMultiblock.framePositions(ctx.m_8083_(), facing)) {
            // Every frame position must lie within the build height and the world border...
            if (level.m_151570_(p) || !level.m_6857_().m_61937_(p)) return null;
            // ...and be replaceable.
            if (!level.m_8055_(p).m_60629_(ctx)) return null;
        }
        return m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // Frames are placed after the core and copy its facing, open and locked values, so frame
        // states start in agreement with the core.
        GateMultiblock.placeFrames(level, pos, state.m_61143_(FACING), state.m_61143_(OPEN), state.m_61143_(LOCKED), 3);
        // Only the server tells the block entity about placement. The placer may be null and is
        // passed on as is.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof GateBlockEntity be) {
            be.onPlaced(placer);
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation changes only FACING; OPEN and LOCKED carry over unchanged.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return interact(level, pos, player, hand);
    }

    /**
     * Shared use handler, called with the core position. On the client it may open the gate screen
     * and reports success. On the server it forwards the use to the block entity together with the
     * sneak flag.
     */
    static InteractionResult interact(Level level, BlockPos core, Player player, InteractionHand hand) {
        // Off-hand uses pass, so only a main-hand use triggers anything.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        // Creative players who aren't sneaking get the gate screen instead of using the gate — even while locked.
        boolean screen = player.m_7500_() && !player.m_6144_();
        if (level.f_46443_) {
            if (screen) DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientHooks.openGateScreen(core));
            return InteractionResult.SUCCESS;
        }
        // A creative player who is not sneaking is handled on the client alone. On the server that
        // click does nothing, yet still returns CONSUME, as does a missing block entity.
        if (!screen && player instanceof ServerPlayer serverPlayer
                && level.m_7702_(core) instanceof GateBlockEntity gate) {
            gate.onPlayerUse(serverPlayer, player.m_6144_());
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        // Returns the block entity's own createItemStack result when one is present, otherwise the
        // superclass result.
        return level.m_7702_(pos) instanceof GateBlockEntity be
                ? be.createItemStack() : super.m_7397_(level, pos, state);
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        return progress(state, player, pos);
    }

    /** Locked: unbreakable. Unlocked: needs the correct tool and uses the configured hardness. */
    static float progress(BlockState state, Player player, BlockPos pos) {
        // Both zero returns mean no mining progress at all: first for a locked gate, then for an
        // unlocked one hit with the wrong tool.
        if (state.m_61143_(LOCKED)) return 0.0F;
        if (!ForgeHooks.isCorrectToolForDrops(state, player)) return 0.0F;
        float hardness = GatesConfig.UNLOCKED_HARDNESS.get().floatValue();
        // Example: with an unlocked hardness of 50 and a dig speed of 10, the result is 10 / 50 /
        // 30 ≈ 0.0067 per call, so roughly 150 calls are needed to finish.
        return player.getDigSpeed(state, pos) / hardness / 30.0F;
    }

    @Override
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        // Read per state, so unlocking drops the resistance from 3,600,000 to 1,200 at once.
        return state.m_61143_(LOCKED) ? LOCKED_RESISTANCE : UNLOCKED_RESISTANCE;
    }

    /** No entity may destroy the gate. */
    @Override
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        return false;
    }

    @Override
    public boolean canDropFromExplosion(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        // Explosions never produce drops from this block.
        return false;
    }

    /** Explosions leave the gate in place. */
    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {}

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The break is handled before the superclass call, so the core and its block entity still
        // exist when the item is built and the frames are removed.
        handleBreak(level, pos, state, player);
        super.m_5707_(level, pos, state, player);
    }

    /**
     * Works from whichever position was broken: findCore locates the core, and when it returns
     * null nothing happens.
     */
    static void handleBreak(Level level, BlockPos pos, BlockState state, Player player) {
        if (level.f_46443_) return;
        BlockPos core = GateMultiblock.findCore(level, pos, state);
        if (core == null) return;
        // The core state is read before any removal, so LOCKED and FACING below come from the core
        // rather than from the broken block.
        BlockState coreState = level.m_8055_(core);
        if (level.m_7702_(core) instanceof GateBlockEntity be) {
            // Only unlocked gates drop their item, and only for non-creative players with the right tool.
            if (!player.m_7500_() && !coreState.m_61143_(LOCKED)
                    && ForgeHooks.isCorrectToolForDrops(state, player)) {
                // The item drops at the core position, not at the broken position.
                Block.m_49840_(level, core, be.createItemStack());
            }
            // onGateBroken runs on every break, whether or not an item dropped.
            be.onGateBroken();
        }
        // Removal uses the core's facing, so it covers the same frame positions that placement
        // filled.
        GateMultiblock.removeAll(level, core, coreState.m_61143_(FACING));
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Runs only when the position changes to a different block. Changing only OPEN or LOCKED
        // on the gate skips this branch.
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof GateBlockEntity be) {
                be.onGateBroken();
            }
            // Something else removed the core: the frame blocks must follow.
            if (!level.f_46443_) {
                Direction facing = state.m_61143_(FACING);
                // Only positions that still hold a gate frame are cleared; any other block inside
                // the frame area is left alone.
                for (BlockPos p : GateMultiblock.framePositions(pos, facing)) {
                    if (level.m_8055_(p).m_60713_(ModBlocks.GATE_FRAME.get())) {
                        level.m_7731_(p, Blocks.f_50016_.m_49966_(), 35);
                    }
                }
            }
        }
        // The superclass runs last, so the block entity was still readable in the branch above.
        super.m_6810_(state, level, pos, newState, moved);
    }
}
