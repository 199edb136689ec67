// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class BlockState {
    protected BlockState() {}
    public boolean m_204336_(TagKey<Block> a0) { throw new UnsupportedOperationException(); }
    public boolean m_247087_() { throw new UnsupportedOperationException(); }
    public float m_60625_(Player a0, BlockGetter a1, BlockPos a2) { throw new UnsupportedOperationException(); }
    public boolean m_60629_(BlockPlaceContext a0) { throw new UnsupportedOperationException(); }
    public boolean m_60713_(Block a0) { throw new UnsupportedOperationException(); }
    public BlockState m_60717_(Rotation a0) { throw new UnsupportedOperationException(); }
    public Block m_60734_() { throw new UnsupportedOperationException(); }
    public boolean m_60783_(BlockGetter a0, BlockPos a1, Direction a2) { throw new UnsupportedOperationException(); }
    public boolean m_60795_() { throw new UnsupportedOperationException(); }
    public FluidState m_60819_() { throw new UnsupportedOperationException(); }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> a0, V a1) { throw new UnsupportedOperationException(); }
    public boolean m_61138_(Property<?> a0) { throw new UnsupportedOperationException(); }
    public <T extends Comparable<T>> T m_61143_(Property<T> a0) { throw new UnsupportedOperationException(); }
}
