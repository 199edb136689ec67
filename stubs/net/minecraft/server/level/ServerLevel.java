// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ServerLevel extends Level implements WorldGenLevel {
    protected ServerLevel() {}
    public StructureManager m_215010_() { throw new UnsupportedOperationException(); }
    public StructureTemplateManager m_215082_() { throw new UnsupportedOperationException(); }
    public BlockPos m_220360_() { throw new UnsupportedOperationException(); }
    public List<ServerPlayer> m_6907_() { throw new UnsupportedOperationException(); }
    public long m_7328_() { throw new UnsupportedOperationException(); }
    public MinecraftServer m_7654_() { throw new UnsupportedOperationException(); }
    public ServerChunkCache m_7726_() { throw new UnsupportedOperationException(); }
    public void m_8615_(long a0) {}
    public <T extends ParticleOptions> int m_8767_(T a0, double a1, double a2, double a3, int a4, double a5, double a6, double a7, double a8) { throw new UnsupportedOperationException(); }
    public Entity m_8791_(UUID a0) { throw new UnsupportedOperationException(); }
}
