// Stand-in for Minecraft's net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity: a container block entity; the loot table it is given is not rolled here.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BlockEntity {
    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void m_59626_(ResourceLocation lootTable, long seed) {}
}
