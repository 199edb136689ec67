// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.IntegerProperty: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class IntegerProperty extends Property<Integer> {
    protected IntegerProperty() {}
    public static IntegerProperty m_61631_(String a0, int a1, int a2) { throw new UnsupportedOperationException(); }
}
