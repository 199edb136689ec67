// Stand-in for Minecraft's net.minecraft.world.level.block.entity.ChestBlockEntity: the chest's container.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * Uses a private type, not Minecraft's registered chest type.
     */
    private static final BlockEntityType<ChestBlockEntity> TYPE = BlockEntityType.Builder.<ChestBlockEntity>m_155273_(ChestBlockEntity::new).m_58966_(null);

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
}
