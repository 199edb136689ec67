// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntityType: the registered identity of a kind of block entity (its blocks make the block entities).
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private BlockEntityType() {}

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private Builder() {}

        public static <T extends BlockEntity> BlockEntityType.Builder<T> m_155273_(BlockEntityType.BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>();
        }

        public BlockEntityType<T> m_58966_(Type<?> dataType) { return new BlockEntityType<>(); }
    }
}
