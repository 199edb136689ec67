// Stand-in for Minecraft's net.minecraft.world.level.NoiseColumn: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level;

import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class NoiseColumn {
    protected NoiseColumn() {}
    public BlockState m_183556_(int a0) { throw new UnsupportedOperationException(); }
}
