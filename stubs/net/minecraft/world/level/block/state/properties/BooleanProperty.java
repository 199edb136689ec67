// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BooleanProperty: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty() {}
    public static BooleanProperty m_61465_(String a0) { throw new UnsupportedOperationException(); }
}
