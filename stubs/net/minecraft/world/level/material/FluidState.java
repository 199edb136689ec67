// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.material;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class FluidState {
    protected FluidState() {}
    public boolean m_76178_() { throw new UnsupportedOperationException(); }
}
