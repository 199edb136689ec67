// Stand-in for Minecraft's net.minecraft.world.level.block.EntityBlock: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface EntityBlock {
    default BlockEntity m_142194_(BlockPos a0, BlockState a1) { throw new UnsupportedOperationException(); }
    default <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level a0, BlockState a1, BlockEntityType<T> a2) { throw new UnsupportedOperationException(); }
}
