// Stand-in for Minecraft's net.minecraft.world.level.Level: a flat world (stone to y 62, grass at 63, air above, plains everywhere) that stores changed block states, block entities and entities and runs block hooks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

/**
 * Flat world kept in maps: unset positions read the fixed ground from groundAt, and a write equal
 * to that ground drops its map entry, so the maps hold only changes. Block writes run onRemove,
 * swap block entities and update the six neighbours' shapes, but there is no lighting, heightmap,
 * neighbourChanged or client sync. Sounds, particles and block events do nothing.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final int GROUND_TOP = 63;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final WorldBorder border = new WorldBorder();
    protected final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime, dayTime;
    private DamageSources damageSources;

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean clientSide) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.f_46443_ = clientSide;
    }

    public static BlockState groundAt(int y) {
        return (y < -64 || y > GROUND_TOP ? Blocks.f_50016_ : y == GROUND_TOP ? Blocks.f_50440_ : Blocks.f_50069_).m_49966_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = states.get(pos);
        return state != null ? state : groundAt(pos.m_123342_());
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }

    private boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (m_151570_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state == groundAt(pos.m_123342_())) states.remove(pos);
        else states.put(pos, state);
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        if (old.m_60734_() != state.m_60734_()) removeBlockEntity(pos);
        BlockEntity be = blockEntities.get(pos);
        if (be != null) be.setBlockState(state);
        else if (state.m_60734_() instanceof EntityBlock block && (be = block.m_142194_(pos, state)) != null) addBlockEntity(be);
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction dir : Direction.values()) {
                BlockPos near = pos.m_121945_(dir);
                BlockState before = m_8055_(near);
                BlockState after = before.m_60734_().m_7417_(before, dir.m_122424_(), m_8055_(pos), this, near, pos);
                if (after == before) continue;
                if (after.m_60795_() && !before.m_60795_()) destroyBlock(near, (flags & 32) == 0, null, recursionLeft - 1);
                else setBlock(near, after, flags & ~33, recursionLeft - 1);
            }
        }
        return true;
    }

    private void addBlockEntity(BlockEntity be) {
        be.m_142339_(this);
        be.clearRemoved();
        BlockEntity old = blockEntities.put(be.m_58899_(), be);
        if (old != null && old != be) old.m_7651_();
        be.onLoad();
    }

    private void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos.m_7949_());
        if (be != null) be.m_7651_();
    }

    private boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49881_(state, this, pos, m_7702_(pos), breaker, ItemStack.f_41583_);
        return setBlock(pos, Blocks.f_50016_.m_49966_(), 3, recursionLeft);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_() || blockEntities.get(be.m_58899_()) != be) continue;
            BlockState state = m_8055_(be.m_58899_());
            BlockEntityTicker ticker = state.m_60734_() instanceof EntityBlock block ? block.m_142354_(this, state, be.m_58903_()) : null;
            if (ticker != null) ticker.tick(this, be.m_58899_(), state, be);
        }
    }

    public boolean m_151570_(BlockPos pos) { return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_(); }

    @Override
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // The heightmap type is ignored; the top comes from scanning this column down from its
        // highest changed state.
        int top = states.keySet().stream().filter(p -> p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_())
                .mapToInt(BlockPos::m_123342_).max().orElse(GROUND_TOP);
        int y = Math.max(top, GROUND_TOP);
        while (y >= m_141937_() && m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) y--;
        return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
    }

    @Override
    public boolean m_45527_(BlockPos pos) { return pos.m_123342_() >= m_5452_(Heightmap.Types.WORLD_SURFACE_WG, pos).m_123342_(); }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities)) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    @Override
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public Player m_46003_(UUID id) {
        for (Entity e : entities) if (e instanceof Player p && p.m_20148_().equals(id)) return p;
        return null;
    }

    @Override
    public RandomSource m_213780_() { return f_46441_; }

    @Override
    public WorldBorder m_6857_() { return border; }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        // Every position gives plains, looked up in the registry; a missing plains entry throws.
        return registryAccess.m_175515_(Registries.f_256952_).m_203636_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains"))).orElseThrow();
    }

    public boolean m_46461_() { return dayTime % 24000 < 13000; }
    public long m_46467_() { return gameTime; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    /**
     * Difficulty is always NORMAL, and level data is a new empty object on each call.
     */
    public Difficulty m_46791_() { return Difficulty.NORMAL; }
    public LevelData m_6106_() { return new LevelData() {}; }
    public RegistryAccess m_9598_() { return registryAccess; }
    /**
     * The interaction argument is ignored, so every explosion breaks blocks; on the client it only
     * builds the Explosion.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius);
        if (f_46443_) return explosion;
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }
    public DamageSources m_269111_() { return damageSources == null ? damageSources = new DamageSources(registryAccess) : damageSources; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(m_46791_(), dayTime, 0, 0); }
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void m_7696_(BlockPos pos, Block block, int type, int data) {}

    public enum ExplosionInteraction {
        MOB, TNT;
    }
}
