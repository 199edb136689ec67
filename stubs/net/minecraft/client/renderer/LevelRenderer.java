// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer: no lighting here, so every position is lit full bright.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class LevelRenderer {
    private LevelRenderer() {}

    public static int m_109541_(BlockGetter level, BlockPos pos) { return 0xF000F0; }
}
