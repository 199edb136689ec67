// Stand-in for Minecraft's net.minecraft.world.level.LevelHeightAccessor: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface LevelHeightAccessor {
    default int m_141937_() { throw new UnsupportedOperationException(); }
    default int m_151558_() { throw new UnsupportedOperationException(); }
}
