// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the client's view of the server level: its block states, and client copies of its block entities made and refreshed from their update tags.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Reads block states and time straight from the server level and holds no chunks of its own; block
 * entity copies are made on first lookup from the server's update tag, unlike Minecraft, which
 * fills the client level from packets.
 */
public class ClientLevel extends Level {
    private static ClientLevel current;
    private final Level server;

    public ClientLevel(Level server) {
        super(server.m_46472_(), server.m_9598_(), true);
        this.server = server;
        current = this;
    }

    /** Runs a server level's message to its clients on the client side, if this client views that level. */
    public static void fromServer(Level from, Consumer<ClientLevel> task) {
        ClientLevel level = current;
        if (level != null && level.server == from) SimpleChannel.sideRunner.accept(NetworkDirection.PLAY_TO_CLIENT, () -> task.accept(level));
    }

    @Override public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }
    /**
     * Block changes made on the client are dropped and report false, unlike Minecraft, where the
     * client level stores them.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return false; }
    @Override public long m_46467_() { return server.m_46467_(); }
    @Override public boolean m_46461_() { return server.m_46461_(); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        pos = pos.m_7949_();
        BlockEntity real = server.m_7702_(pos), copy = blockEntities.get(pos);
        if (real == null) {
            if (copy != null) blockEntities.remove(pos).m_7651_();
            return null;
        }
        BlockState state = m_8055_(pos);
        if (copy == null || copy.getClass() != real.getClass()) {
            copy = state.m_60734_() instanceof EntityBlock block ? block.m_142194_(pos, state) : null;
            if (copy == null) return null;
            copy.m_142339_(this);
            copy.m_142466_(real.m_5995_());
            blockEntities.put(pos, copy);
            copy.onLoad();
        }
        if (copy.m_58900_() != state) copy.setBlockState(state);
        return copy;
    }

    public Collection<BlockEntity> blockEntities() {
        List<BlockEntity> found = new ArrayList<>();
        for (BlockPos pos : new ArrayList<>(blockEntities.keySet())) {
            BlockEntity copy = m_7702_(pos);
            if (copy != null) found.add(copy);
        }
        return found;
    }

    public void handle(ClientboundBlockEntityDataPacket packet) {
        BlockEntity copy = m_7702_(packet.pos());
        if (copy != null) copy.m_142466_(packet.tag());
    }

    public void blockEvent(BlockPos pos, Block block, int id, int param) {
        BlockEntity copy = m_8055_(pos).m_60734_() == block ? m_7702_(pos) : null;
        if (copy != null) copy.m_7531_(id, param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity be : blockEntities()) {
            BlockState state = m_8055_(be.f_58858_);
            be.setBlockState(state);
            BlockEntityTicker ticker = state.m_60734_() instanceof EntityBlock block ? block.m_142354_(this, state, be.m_58903_()) : null;
            if (ticker != null) ticker.tick(this, be.f_58858_, state, be);
        }
    }
}
