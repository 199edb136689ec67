// Stand-in for Minecraft's net.minecraft.world.level.storage.LevelData: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface LevelData {
    default boolean m_5466_() { throw new UnsupportedOperationException(); }
}
