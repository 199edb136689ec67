// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDestroyBlockEvent: posted when a mob is about to break a block; cancelable.
package net.minecraftforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LivingDestroyBlockEvent extends LivingEvent {
    private final BlockState state;

    public LivingDestroyBlockEvent(LivingEntity entity, BlockPos pos, BlockState state) {
        super(entity);
        this.state = state;
    }

    @Override public boolean isCancelable() { return true; }
    public BlockState getState() { return state; }
}
