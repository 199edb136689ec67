// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class StateDefinition<O,S> {
    protected StateDefinition() {}
    public S m_61090_() { throw new UnsupportedOperationException(); }
    public static class Builder<O,S> {
        protected Builder() {}
        public StateDefinition.Builder<O,S> m_61104_(Property<?>... a0) { throw new UnsupportedOperationException(); }
    }
}
