// Stand-in for Minecraft's net.minecraft.gametest.framework.GameTestHelper: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.gametest.framework;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class GameTestHelper {
    protected GameTestHelper() {}
    public ServerLevel m_177100_() { throw new UnsupportedOperationException(); }
    public <E extends Entity> E m_177176_(EntityType<E> a0, BlockPos a1) { throw new UnsupportedOperationException(); }
    public void m_177208_(Block a0, BlockPos a1) {}
    public void m_177245_(BlockPos a0, Block a1) {}
    public void m_177252_(BlockPos a0, BlockState a1) {}
    public void m_177284_(String a0) {}
    public void m_177306_(long a0, Runnable a1) {}
    public void m_177341_(Block a0, BlockPos a1) {}
    public void m_177361_(Runnable a0) {}
    public void m_177412_() {}
    public void m_177423_(Runnable a0) {}
    public long m_177436_() { throw new UnsupportedOperationException(); }
    public BlockPos m_177449_(BlockPos a0) { throw new UnsupportedOperationException(); }
    public void m_246336_(boolean a0, String a1) {}
    public Player m_246554_() { throw new UnsupportedOperationException(); }
    public void m_277053_(boolean a0, String a1) {}
}
