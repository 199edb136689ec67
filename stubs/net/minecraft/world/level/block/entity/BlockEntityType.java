// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntityType: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class BlockEntityType<T extends BlockEntity> {
    protected BlockEntityType() {}
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
    public static class Builder<T extends BlockEntity> {
        protected Builder() {}
        public static <T extends BlockEntity> BlockEntityType.Builder<T> m_155273_(BlockEntityType.BlockEntitySupplier<? extends T> a0, Block... a1) { throw new UnsupportedOperationException(); }
        public BlockEntityType<T> m_58966_(Type<?> a0) { throw new UnsupportedOperationException(); }
    }
}
