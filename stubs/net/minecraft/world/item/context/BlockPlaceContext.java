// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level a0, Player a1, InteractionHand a2, ItemStack a3, BlockHitResult a4) {}
    protected BlockPlaceContext() {}
    public BlockPos m_8083_() { throw new UnsupportedOperationException(); }
    public Direction m_8125_() { throw new UnsupportedOperationException(); }
}
