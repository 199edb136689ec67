// Stand-in for Minecraft's net.minecraft.world.level.block.BaseEntityBlock: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    public BaseEntityBlock(BlockBehaviour.Properties a0) {}
    protected BaseEntityBlock() {}
    public static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(BlockEntityType<A> a0, BlockEntityType<E> a1, BlockEntityTicker<? super E> a2) { throw new UnsupportedOperationException(); }
}
