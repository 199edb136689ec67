// Stand-in for Forge's net.minecraftforge.common.ForgeHooks: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.common;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ForgeHooks {
    protected ForgeHooks() {}
    public static boolean isCorrectToolForDrops(BlockState a0, Player a1) { throw new UnsupportedOperationException(); }
}
