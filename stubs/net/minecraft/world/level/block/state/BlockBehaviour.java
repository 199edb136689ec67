// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.state;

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
import net.minecraft.world.phys.shapes.VoxelShape;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class BlockBehaviour {
    protected BlockBehaviour() {}
    public VoxelShape m_5940_(BlockState a0, BlockGetter a1, BlockPos a2, CollisionContext a3) { throw new UnsupportedOperationException(); }
    public InteractionResult m_6227_(BlockState a0, Level a1, BlockPos a2, Player a3, InteractionHand a4, BlockHitResult a5) { throw new UnsupportedOperationException(); }
    public RenderShape m_7514_(BlockState a0) { throw new UnsupportedOperationException(); }
    public VoxelShape m_7952_(BlockState a0, BlockGetter a1, BlockPos a2) { throw new UnsupportedOperationException(); }
    public float m_7749_(BlockState a0, BlockGetter a1, BlockPos a2) { throw new UnsupportedOperationException(); }
    public BlockState m_7417_(BlockState a0, Direction a1, BlockState a2, LevelAccessor a3, BlockPos a4, BlockPos a5) { throw new UnsupportedOperationException(); }
    public BlockState m_6843_(BlockState a0, Rotation a1) { throw new UnsupportedOperationException(); }
    public BlockState m_6943_(BlockState a0, Mirror a1) { throw new UnsupportedOperationException(); }
    public float m_5880_(BlockState a0, Player a1, BlockGetter a2, BlockPos a3) { throw new UnsupportedOperationException(); }
    public void m_6810_(BlockState a0, Level a1, BlockPos a2, BlockState a3, boolean a4) {}
    public static class Properties {
        protected Properties() {}
        public static BlockBehaviour.Properties m_284310_() { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_222994_() { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_278166_(PushReaction a0) { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_284180_(MapColor a0) { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_60913_(float a0, float a1) { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_60918_(SoundType a0) { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_60922_(BlockBehaviour.StateArgumentPredicate<EntityType<?>> a0) { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_60924_(BlockBehaviour.StatePredicate a0) { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> a0) { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_60955_() { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_60960_(BlockBehaviour.StatePredicate a0) { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_60971_(BlockBehaviour.StatePredicate a0) { throw new UnsupportedOperationException(); }
        public BlockBehaviour.Properties m_60999_() { throw new UnsupportedOperationException(); }
    }
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg);
    }
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }
}
