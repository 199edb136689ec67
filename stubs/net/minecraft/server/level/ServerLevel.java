// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the server's flat level; a tick advances time, ticks entities and block-entity tickers and generates the chunks near players (their structures), and block updates and events reach the client level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final StructureManager structureManager = new StructureManager();
    private final StructureTemplateManager templates = new StructureTemplateManager();
    private ServerChunkCache chunkSource;
    private final Set<ChunkPos> generated = new HashSet<>();
    private final Map<List<Object>, StructureStart> starts = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(dimension, server.m_206579_(), false);
        this.server = server;
        this.seed = seed;
    }

    public MinecraftServer m_7654_() { return server; }
    public long m_7328_() { return seed; }
    /**
     * The spawn point is fixed just above the flat ground at the origin; vanilla reads it from the
     * level's saved data.
     */
    public BlockPos m_220360_() { return new BlockPos(0, GROUND_TOP + 1, 0); }
    public void m_8615_(long time) { dayTime = time; }
    @Override public Difficulty m_46791_() { return server.difficulty(); }

    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !p.m_213877_()) out.add(p);
        return out;
    }

    public Entity m_8791_(UUID id) {
        for (Entity e : entities) if (!e.m_213877_() && e.m_20148_().equals(id)) return e;
        return null;
    }

    /**
     * No particles are sent and the result is always 0; vanilla sends them to nearby players and
     * returns how many players it reached.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }

    /**
     * Only a block entity's update packet reaches the client here; vanilla also has the changed
     * block state sent to the players tracking that chunk.
     */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity be = m_7702_(pos);
        if (be != null && be.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) ClientLevel.fromServer(this, client -> client.handle(packet));
    }

    @Override
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockEntity be = m_8055_(pos).m_60713_(block) ? m_7702_(pos) : null;
        if (be != null && be.m_7531_(id, param)) ClientLevel.fromServer(this, client -> client.blockEvent(pos, block, id, param));
    }

    public void tick() {
        gameTime++;
        dayTime++;
        for (ServerPlayer player : m_6907_()) generateNear(player.m_20183_());
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.tick();
        entities.removeIf(Entity::m_213877_);
        tickBlockEntities();
    }

    /** Generates each chunk within two chunks of pos once: it places the pieces of the structure starts that reach it. */
    public void generateNear(BlockPos pos) {
        ChunkPos at = new ChunkPos(pos);
        for (int x = at.f_45578_ - 2; x <= at.f_45578_ + 2; x++) for (int z = at.f_45579_ - 2; z <= at.f_45579_ + 2; z++) {
            ChunkPos chunk = new ChunkPos(x, z);
            if (!generated.add(chunk)) continue;
            BoundingBox box = new BoundingBox(chunk.m_45604_(), m_141937_(), chunk.m_45605_(), chunk.m_45608_(), m_151558_(), chunk.m_45609_());
            for (StructureSet set : StructureSet.ALL) for (ChunkPos start : set.candidatesNear(seed, chunk, 8)) {
                starts.computeIfAbsent(List.of(set, start), k -> m_7726_().m_8481_().createStart(this, set, start)).m_226850_(this, structureManager, m_7726_().m_8481_(), f_46441_, box, chunk);
            }
        }
    }

    /** The start a set's candidate chunk holds: the one generated there, else a new check. */
    public StructureStart structureStart(StructureSet set, ChunkPos chunk) {
        StructureStart start = starts.get(List.of(set, chunk));
        return start != null ? start : m_7726_().m_8481_().createStart(this, set, chunk);
    }

    public StructureManager m_215010_() { return structureManager; }
    public StructureTemplateManager m_215082_() { return templates; }
    public ServerChunkCache m_7726_() { return chunkSource == null ? chunkSource = new ServerChunkCache(new ChunkGenerator(new BiomeSource(m_204166_(BlockPos.f_121853_)))) : chunkSource; }
}
