// Stand-in for Minecraft's net.minecraft.world.level.Level: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class Level implements LevelAccessor {
    protected Level() {}
    public RandomSource f_46441_;
    public boolean f_46443_;
    public boolean m_151570_(BlockPos a0) { throw new UnsupportedOperationException(); }
    public Explosion m_254849_(Entity a0, double a1, double a2, double a3, float a4, Level.ExplosionInteraction a5) { throw new UnsupportedOperationException(); }
    public DamageSources m_269111_() { throw new UnsupportedOperationException(); }
    public Player m_46003_(UUID a0) { throw new UnsupportedOperationException(); }
    public boolean m_46461_() { throw new UnsupportedOperationException(); }
    public long m_46467_() { throw new UnsupportedOperationException(); }
    public ResourceKey<Level> m_46472_() { throw new UnsupportedOperationException(); }
    public Difficulty m_46791_() { throw new UnsupportedOperationException(); }
    public void m_5594_(Player a0, BlockPos a1, SoundEvent a2, SoundSource a3, float a4, float a5) {}
    public LevelData m_6106_() { throw new UnsupportedOperationException(); }
    public void m_6263_(Player a0, double a1, double a2, double a3, SoundEvent a4, SoundSource a5, float a6, float a7) {}
    public DifficultyInstance m_6436_(BlockPos a0) { throw new UnsupportedOperationException(); }
    public void m_7106_(ParticleOptions a0, double a1, double a2, double a3, double a4, double a5, double a6) {}
    public void m_7260_(BlockPos a0, BlockState a1, BlockState a2, int a3) {}
    public void m_7696_(BlockPos a0, Block a1, int a2, int a3) {}
    public void m_7785_(double a0, double a1, double a2, SoundEvent a3, SoundSource a4, float a5, float a6, boolean a7) {}
    public RegistryAccess m_9598_() { throw new UnsupportedOperationException(); }
    public enum ExplosionInteraction {
        MOB, TNT;
    }
}
