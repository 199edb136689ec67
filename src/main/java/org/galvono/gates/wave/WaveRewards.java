/*
 * Pays out a cleared gate: experience orbs first, then either loot-bag items or items rolled from
 * the gate's loot tables. The roll count from rolls grows with the final DP and the average bonus
 * and is capped by config. In bags mode the count and the session-complete flag go into the bag
 * data instead of being rolled here. Direct loot adds extra rolls from the session table when the
 * session was completed, and every item is thrown out in front of the gate.
 */
package org.galvono.gates.wave;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.galvono.gates.GatesConfig;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.gate.GateType;
import org.galvono.gates.item.LootBagItem;
import org.galvono.gates.loot.LootBagData;

/**
 * Pays out the gate-clear rewards: experience, plus either loot bags or loot
 * rolled from the gate's reward table, with extra rolls from the session
 * table when the session was completed. The average bonus is applied as luck
 * to the tables and also raises the roll count.
 */
public final class WaveRewards {

    private WaveRewards() {}

    /**
     * How many rolls the clear pays out; the same count is stored in loot bags.
     */
    public static int rolls(double finalDp, double averageBonusPercent) {
        // Example: base 2 and 100 DP per roll with finalDp 250 gives 2 + 2 = 4 rolls.
        double rolls = GatesConfig.REWARD_BASE_ROLLS.get()
                + Math.floor(finalDp / GatesConfig.REWARD_DP_PER_ROLL.get());
        // A 0.25 average bonus multiplies by 1.5, turning 4 into 6; a negative bonus is treated as
        // zero and never lowers the count.
        rolls *= 1d + Math.max(0d, averageBonusPercent) * 2d;
        // Rounded to the nearest whole roll and capped at REWARD_MAX_ROLLS.
        return (int) Math.min(GatesConfig.REWARD_MAX_ROLLS.get(), Math.round(rolls));
    }

    /**
     * Grant the rewards in front of the gate. In bags mode each online, living
     * participant receives a bag when per-player bags are enabled; otherwise a
     * single bag is spilled at the gate.
     */
    public static void grant(ServerLevel level, GateBlockEntity gate, GateType type, double finalDp,
            double averageBonusPercent, boolean sessionComplete, int wave, Collection<UUID> participants) {
        Direction facing = gate.facing();
        // The drop point is the gate's block position shifted 0.8 blocks along the facing's x and
        // z steps and raised by 1, so rewards appear in front of the gate.
        Vec3 origin = Vec3.m_82539_(gate.m_58899_()).m_82520_(facing.m_122429_() * 0.8, 1.0, facing.m_122431_() * 0.8);
        // Rounded XP of zero or less spawns no orb.
        int xp = (int) Math.round(finalDp * GatesConfig.XP_PER_DP.get());
        if (xp > 0) ExperienceOrb.m_147082_(level, origin, xp);
        if (GatesConfig.BAGS_ENABLED.get()) {
            // One bag description is built and every receiver gets a fresh stack created from it.
            LootBagData bag = LootBagData.of(gate.typeId(), finalDp, wave, sessionComplete,
                    rolls(finalDp, averageBonusPercent));
            List<ServerPlayer> receivers = new ArrayList<>();
            if (GatesConfig.BAGS_PER_PLAYER.get()) {
                for (UUID id : participants) {
                    ServerPlayer player = level.m_7654_().m_6846_().m_11259_(id);
                    if (player != null && player.m_6084_()) receivers.add(player);
                }
            }
            // Falls back to a single spilled bag when per-player bags are off or no participant is
            // online and alive.
            if (receivers.isEmpty()) {
                spill(level, facing, origin, List.of(LootBagItem.create(bag)));
                return;
            }
            for (ServerPlayer player : receivers) {
                ItemStack stack = LootBagItem.create(bag);
                Component name = stack.m_41786_();
                // When the inventory can't take the stack, it is passed to the player's drop call
                // instead of being lost.
                if (!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }
                player.m_213846_(Component.m_237110_("item.gates.loot_bag.received", name));
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12019_,
                        SoundSource.PLAYERS, 0.6f, 0.8f);
            }
            return;
        }
        // Luck is ten times the average bonus, clamped at zero, so a 0.25 bonus gives luck 2.5.
        LootParams params = new LootParams.Builder(level).m_287286_(LootContextParams.f_81460_, origin)
                .m_287239_((float) Math.max(0d, averageBonusPercent * 10d))
                .m_287235_(LootContextParamSets.f_81411_);
        List<ItemStack> loot = new ArrayList<>();
        roll(level, type.rewardsOrDefault(), params, rolls(finalDp, averageBonusPercent), loot);
        if (sessionComplete) {
            // Session bonus rolls use a fixed configured count, not the bonus-scaled one.
            roll(level, type.sessionRewardsOrDefault(), params, GatesConfig.SESSION_BONUS_ROLLS.get(), loot);
        }
        spill(level, facing, origin, loot);
    }

    private static void spill(ServerLevel level, Direction facing, Vec3 origin, List<ItemStack> loot) {
        for (ItemStack stack : loot) {
            // Empty stacks returned by the tables are skipped rather than spawned.
            if (stack.m_41619_()) continue;
            ItemEntity item = new ItemEntity(level, origin.f_82479_, origin.f_82480_, origin.f_82481_, stack);
            // Each item moves 0.2 toward the facing with up to 0.125 of random sideways jitter
            // either way, and 0.3 to 0.5 upward.
            item.m_20334_(facing.m_122429_() * 0.2 + (level.f_46441_.m_188500_() - 0.5) * 0.25,
                    0.3 + level.f_46441_.m_188500_() * 0.2,
                    facing.m_122431_() * 0.2 + (level.f_46441_.m_188500_() - 0.5) * 0.25);
            item.m_32060_();
            level.m_7967_(item);
        }
    }

    private static void roll(ServerLevel level, ResourceLocation tableId, LootParams params,
                             int rolls, List<ItemStack> out) {
        LootTable table = level.m_7654_().m_278653_().m_278676_(tableId);
        // Every roll appends its items to the shared list, so gate and session loot spill
        // together.
        for (int i = 0; i < rolls; i++) out.addAll(table.m_287195_(params));
    }
}
