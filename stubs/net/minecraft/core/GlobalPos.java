// Stand-in for Minecraft's net.minecraft.core.GlobalPos: a block position in a named dimension, kept in hash sets.
package net.minecraft.core;

import java.util.Objects;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class GlobalPos {
    private final ResourceKey<Level> dimension;
    private final BlockPos pos;

    private GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
        this.dimension = dimension;
        this.pos = pos;
    }

    public static GlobalPos m_122643_(ResourceKey<Level> dimension, BlockPos pos) { return new GlobalPos(dimension, pos); }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof GlobalPos g && dimension.equals(g.dimension) && pos.equals(g.pos);
    }

    @Override
    public int hashCode() { return Objects.hash(dimension, pos); }

    @Override
    public String toString() { return dimension + " " + pos; }
}
