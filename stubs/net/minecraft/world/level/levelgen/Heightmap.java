// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap: the heightmap kinds, each with the blocks it counts as its surface.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES(Types::solid), OCEAN_FLOOR_WG(Types::solid), WORLD_SURFACE_WG(s -> !s.m_60795_());

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) { this.opaque = opaque; }

        private static boolean solid(BlockState state) { return !state.m_60795_() && state.m_60819_().m_76178_(); }

        public Predicate<BlockState> m_64299_() { return opaque; }
    }
}
