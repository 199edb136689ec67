// Stand-in for Forge's net.minecraftforge.event.level.ExplosionEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ExplosionEvent extends Event {
    protected ExplosionEvent() {}
    public Explosion getExplosion() { throw new UnsupportedOperationException(); }
    public Level getLevel() { throw new UnsupportedOperationException(); }
    public static class Detonate extends ExplosionEvent {
        protected Detonate() {}
        public List<BlockPos> getAffectedBlocks() { throw new UnsupportedOperationException(); }
    }
}
