// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface LevelAccessor extends BlockGetter {
    default void m_142346_(Entity a0, GameEvent a1, BlockPos a2) {}
    default Holder<Biome> m_204166_(BlockPos a0) { throw new UnsupportedOperationException(); }
    default RandomSource m_213780_() { throw new UnsupportedOperationException(); }
    default boolean m_45527_(BlockPos a0) { throw new UnsupportedOperationException(); }
    default boolean m_45772_(AABB a0) { throw new UnsupportedOperationException(); }
    default List<Entity> m_45933_(Entity a0, AABB a1) { throw new UnsupportedOperationException(); }
    default <T extends Entity> List<T> m_45976_(Class<T> a0, AABB a1) { throw new UnsupportedOperationException(); }
    default boolean m_46749_(BlockPos a0) { throw new UnsupportedOperationException(); }
    default Stream<BlockState> m_46847_(AABB a0) { throw new UnsupportedOperationException(); }
    default boolean m_46855_(AABB a0) { throw new UnsupportedOperationException(); }
    default boolean m_46859_(BlockPos a0) { throw new UnsupportedOperationException(); }
    default BlockPos m_5452_(Heightmap.Types a0, BlockPos a1) { throw new UnsupportedOperationException(); }
    default <T extends Entity> List<T> m_6443_(Class<T> a0, AABB a1, Predicate<? super T> a2) { throw new UnsupportedOperationException(); }
    default WorldBorder m_6857_() { throw new UnsupportedOperationException(); }
    default boolean m_7731_(BlockPos a0, BlockState a1, int a2) { throw new UnsupportedOperationException(); }
    default boolean m_7967_(Entity a0) { throw new UnsupportedOperationException(); }
}
