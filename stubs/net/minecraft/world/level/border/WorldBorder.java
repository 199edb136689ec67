// Stand-in for Minecraft's net.minecraft.world.level.border.WorldBorder: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class WorldBorder {
    protected WorldBorder() {}
    public boolean m_61937_(BlockPos a0) { throw new UnsupportedOperationException(); }
}
