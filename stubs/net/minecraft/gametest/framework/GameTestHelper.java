// Stand-in for Minecraft's net.minecraft.gametest.framework.GameTestHelper: one running game test on an area of a level: relative positions, blocks, entities, checks, and the tick-driven success or failure.
package net.minecraft.gametest.framework;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    private final List<Runnable> everyTick = new ArrayList<>(), untilPasses = new ArrayList<>();
    private final List<Object[]> scheduled = new ArrayList<>();
    private long tick;
    private boolean succeeded;
    private RuntimeException failure, lastMiss;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel m_177100_() { return level; }
    public BlockPos m_177449_(BlockPos relative) { return origin.m_7918_(relative.m_123341_(), relative.m_123342_(), relative.m_123343_()); }
    public long m_177436_() { return tick; }

    public void m_177245_(BlockPos relative, Block block) { m_177252_(relative, block.m_49966_()); }
    public void m_177252_(BlockPos relative, BlockState state) { level.m_7731_(m_177449_(relative), state, 3); }

    public <E extends Entity> E m_177176_(EntityType<E> type, BlockPos relative) {
        E entity = type.m_20615_(level);
        if (entity == null) throw new GameTestAssertException("cannot spawn " + type);
        BlockPos at = m_177449_(relative);
        // Mobs are not made persistent here, unlike Minecraft's helper, which marks each spawned
        // mob persistent before adding it.
        entity.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    public Player m_246554_() {
        return new Player(level, BlockPos.f_121853_, 0, new GameProfile(UUID.randomUUID(), "test-mock-player")) {};
    }

    public void m_246336_(boolean condition, String message) { if (!condition) throw new GameTestAssertException(message); }
    public void m_277053_(boolean condition, String message) { m_246336_(!condition, message); }
    public void m_177284_(String message) { throw new GameTestAssertException(message); }

    public void m_177208_(Block block, BlockPos relative) {
        BlockState state = level.m_8055_(m_177449_(relative));
        m_246336_(state.m_60713_(block), "Expected " + block + ", got " + state + " at " + relative);
    }

    public void m_177341_(Block block, BlockPos relative) {
        m_277053_(level.m_8055_(m_177449_(relative)).m_60713_(block), "Did not expect " + block + " at " + relative);
    }

    public void m_177412_() { succeeded = true; }
    public void m_177361_(Runnable check) { untilPasses.add(check); }
    public void m_177423_(Runnable task) { everyTick.add(task); }
    public void m_177306_(long delay, Runnable task) { scheduled.add(new Object[] {tick + delay, task}); }

    public boolean done() { return succeeded || failure != null; }
    public RuntimeException failure() { return failure; }

    public void fail(RuntimeException e) { if (!done()) failure = e; }

    public void tick() {
        tick++;
        try {
            for (Runnable task : new ArrayList<>(everyTick)) if (!done()) task.run();
            for (Object[] s : new ArrayList<>(scheduled)) {
                if ((long) s[0] > tick || done()) continue;
                scheduled.remove(s);
                ((Runnable) s[1]).run();
            }
        } catch (RuntimeException e) {
            fail(e);
        }
        for (Runnable check : new ArrayList<>(untilPasses)) {
            if (done()) break;
            try {
                check.run();
                succeeded = true;
            } catch (GameTestAssertException e) {
                lastMiss = e;
            } catch (RuntimeException e) {
                fail(e);
            }
        }
    }

    public void timeOut(int ticks) {
        fail(lastMiss != null ? lastMiss : new GameTestAssertException("timed out after " + ticks + " ticks without success"));
    }
}
