// Stand-in for Minecraft's net.minecraft.world.level.block.Block: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.VoxelShape;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Block extends BlockBehaviour implements ItemLike {
    public Block(BlockBehaviour.Properties a0) {}
    protected Block() {}
    public void m_5871_(ItemStack a0, BlockGetter a1, List<Component> a2, TooltipFlag a3) {}
    protected void m_7926_(StateDefinition.Builder<Block,BlockState> a0) {}
    public boolean m_7420_(BlockState a0, BlockGetter a1, BlockPos a2) { throw new UnsupportedOperationException(); }
    public ItemStack m_7397_(BlockGetter a0, BlockPos a1, BlockState a2) { throw new UnsupportedOperationException(); }
    public float getExplosionResistance(BlockState a0, BlockGetter a1, BlockPos a2, Explosion a3) { throw new UnsupportedOperationException(); }
    public boolean canEntityDestroy(BlockState a0, BlockGetter a1, BlockPos a2, Entity a3) { throw new UnsupportedOperationException(); }
    public boolean canDropFromExplosion(BlockState a0, BlockGetter a1, BlockPos a2, Explosion a3) { throw new UnsupportedOperationException(); }
    public void onBlockExploded(BlockState a0, Level a1, BlockPos a2, Explosion a3) {}
    public void m_5707_(Level a0, BlockPos a1, BlockState a2, Player a3) {}
    public BlockState m_5573_(BlockPlaceContext a0) { throw new UnsupportedOperationException(); }
    public void m_6402_(Level a0, BlockPos a1, BlockState a2, LivingEntity a3, ItemStack a4) {}
    public StateDefinition<Block,BlockState> f_49792_;
    public static VoxelShape m_49796_(double a0, double a1, double a2, double a3, double a4, double a5) { throw new UnsupportedOperationException(); }
    public static void m_49840_(Level a0, BlockPos a1, ItemStack a2) {}
    public void m_49959_(BlockState a0) {}
    public BlockState m_49966_() { throw new UnsupportedOperationException(); }
}
