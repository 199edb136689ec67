// Stand-in for Forge's net.minecraftforge.common.ForgeHooks: whether a player's held tool harvests a block (through the mineable/* and needs_*_tool tags).
package net.minecraftforge.common;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeHooks {
    private ForgeHooks() {}

    public static boolean isCorrectToolForDrops(BlockState state, Player player) {
        return !state.m_60834_() || player.m_150109_().m_36056_().m_41735_(state);
    }
}
