// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface BlockGetter extends LevelHeightAccessor {
    default BlockEntity m_7702_(BlockPos a0) { throw new UnsupportedOperationException(); }
    default BlockState m_8055_(BlockPos a0) { throw new UnsupportedOperationException(); }
}
