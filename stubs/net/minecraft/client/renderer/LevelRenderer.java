// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LevelRenderer {
    protected LevelRenderer() {}
    public static int m_109541_(BlockGetter a0, BlockPos a1) { throw new UnsupportedOperationException(); }
}
