// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDestroyBlockEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LivingDestroyBlockEvent extends LivingEvent {
    protected LivingDestroyBlockEvent() {}
    public BlockState getState() { throw new UnsupportedOperationException(); }
}
