// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerInteractEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class PlayerInteractEvent extends PlayerEvent {
    protected PlayerInteractEvent() {}
    public Level getLevel() { throw new UnsupportedOperationException(); }
    public BlockPos getPos() { throw new UnsupportedOperationException(); }
    public static class RightClickBlock extends PlayerInteractEvent {
        protected RightClickBlock() {}
        @Override public boolean isCancelable() { return true; }
    }
}
