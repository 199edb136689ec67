// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: data kept at a block position, saved to and loaded from NBT, with an update tag for clients.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    public Level f_58857_;
    public final BlockPos f_58858_;
    private BlockState blockState;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() { return type; }
    public void onLoad() {}
    public void m_7651_() { removed = true; }
    public void clearRemoved() { removed = false; }
    public boolean m_58901_() { return removed; }
    protected void m_183515_(CompoundTag tag) {}
    public void m_142466_(CompoundTag tag) {}

    public CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); }
    public Packet<ClientGamePacketListener> m_58483_() { return null; }
    public AABB getRenderBoundingBox() { return new AABB(f_58858_); }
    public boolean m_7531_(int id, int param) { return false; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public Level m_58904_() { return f_58857_; }
    public void m_142339_(Level level) { f_58857_ = level; }
    /**
     * Empty here, while Minecraft's version, once a level is set, marks the chunk as needing a
     * save and updates comparators next to the block.
     */
    public void m_6596_() {}
}
