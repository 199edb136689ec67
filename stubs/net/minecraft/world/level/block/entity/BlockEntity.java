// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class BlockEntity {
    public BlockEntity(BlockEntityType<?> a0, BlockPos a1, BlockState a2) {}
    protected BlockEntity() {}
    public void onLoad() {}
    public void m_7651_() {}
    protected void m_183515_(CompoundTag a0) {}
    public void m_142466_(CompoundTag a0) {}
    public CompoundTag m_5995_() { throw new UnsupportedOperationException(); }
    public Packet<ClientGamePacketListener> m_58483_() { throw new UnsupportedOperationException(); }
    public AABB getRenderBoundingBox() { throw new UnsupportedOperationException(); }
    public boolean m_7531_(int a0, int a1) { throw new UnsupportedOperationException(); }
    public Level f_58857_;
    public BlockPos f_58858_;
    public BlockPos m_58899_() { throw new UnsupportedOperationException(); }
    public BlockState m_58900_() { throw new UnsupportedOperationException(); }
    public boolean m_58901_() { throw new UnsupportedOperationException(); }
    public Level m_58904_() { throw new UnsupportedOperationException(); }
    public void m_142339_(Level level) { f_58857_ = level; }
    public void m_6596_() {}
}
