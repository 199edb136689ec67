// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: a block's properties and its overridable per-state hooks (use, shape updates, destroy progress, removal).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties f_60439_;

    protected BlockBehaviour(BlockBehaviour.Properties properties) { this.f_60439_ = properties; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    /**
     * A null context is passed where Minecraft passes an empty one.
     */
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) { return m_5940_(state, level, pos, null); }
    /**
     * Always 1 here, while Minecraft gives 0.2 for states whose collision shape is a full block.
     */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; }
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float hardness = state.m_60800_(level, pos);
        if (hardness == -1.0F) return 0.0F;
        return player.getDigSpeed(state, pos) / hardness / (ForgeHooks.isCorrectToolForDrops(state, player) ? 30 : 100);
    }

    /**
     * Empty here, while Minecraft's version removes the block entity when its state is replaced by
     * another block or by one without a block entity.
     */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {}

    public static class Properties {
        public float destroyTime, explosionResistance;
        public boolean requiresCorrectToolForDrops, canOcclude = true, hasCollision = true, noLootTable, replaceable, isAir, liquid;

        private Properties() {}

        public static BlockBehaviour.Properties m_284310_() { return new Properties(); }
        public BlockBehaviour.Properties m_222994_() { noLootTable = true; return this; }
        /**
         * Push reaction, map colour, sound, light level and the predicate settings are ignored
         * here, while Minecraft keeps them.
         */
        public BlockBehaviour.Properties m_278166_(PushReaction reaction) { return this; }
        public BlockBehaviour.Properties m_284180_(MapColor color) { return this; }
        public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }
        public BlockBehaviour.Properties m_60918_(SoundType sound) { return this; }
        public BlockBehaviour.Properties m_60922_(BlockBehaviour.StateArgumentPredicate<EntityType<?>> predicate) { return this; }
        public BlockBehaviour.Properties m_60924_(BlockBehaviour.StatePredicate predicate) { return this; }
        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
        public BlockBehaviour.Properties m_60955_() { canOcclude = false; return this; }
        public BlockBehaviour.Properties m_60960_(BlockBehaviour.StatePredicate predicate) { return this; }
        public BlockBehaviour.Properties m_60971_(BlockBehaviour.StatePredicate predicate) { return this; }
        public BlockBehaviour.Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
    }

    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg);
    }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }
}
