// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor: block, entity and world queries shared by levels (vanilla's reader/writer chain collapsed).
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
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

/**
 * Level queries with fixed defaults: game events are dropped and every position counts as loaded.
 */
public interface LevelAccessor extends BlockGetter {
    default void m_142346_(Entity entity, GameEvent event, BlockPos pos) {}
    Holder<Biome> m_204166_(BlockPos pos);
    RandomSource m_213780_();
    boolean m_45527_(BlockPos pos);
    default boolean m_45772_(AABB box) { return m_46847_(box).allMatch(BlockState::m_60795_) && m_45933_(null, box).isEmpty(); }
    default List<Entity> m_45933_(Entity except, AABB box) { return m_6443_(Entity.class, box, e -> e != except); }
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    default boolean m_46749_(BlockPos pos) { return true; }
    default Stream<BlockState> m_46847_(AABB box) {
        BlockPos from = BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_), to = BlockPos.m_274561_(Math.ceil(box.f_82291_) - 1, Math.ceil(box.f_82292_) - 1, Math.ceil(box.f_82293_) - 1);
        return StreamSupport.stream(BlockPos.m_121940_(from, to).spliterator(), false).map(this::m_8055_);
    }
    default boolean m_46855_(AABB box) { return m_46847_(box).anyMatch(s -> !s.m_60819_().m_76178_()); }
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    BlockPos m_5452_(Heightmap.Types type, BlockPos pos);
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);
    WorldBorder m_6857_();
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    boolean m_7967_(Entity entity);
}
