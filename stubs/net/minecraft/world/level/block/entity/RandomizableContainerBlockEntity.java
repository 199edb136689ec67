// Stand-in for Minecraft's net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity: a container block entity that remembers the loot table it will be filled from.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BlockEntity {
    protected ResourceLocation f_59605_;
    protected long f_59606_;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void m_59626_(ResourceLocation lootTable, long seed) {
        f_59605_ = lootTable;
        f_59606_ = seed;
    }
}
