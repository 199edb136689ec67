package org.galvono.gates.wave;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Tells sun burning apart from fire a player set: after a player's fire attack, the victim is
 * exempt from counting as sun-burnt for a short grace period.
 */
public final class SunGuard {

    /**
     * 5 * 20 = 100 ticks are added to the game time to set the stamp.
     */
    private static final int PLAYER_FIRE_GRACE = 5 * 20;
    private static final String PLAYER_FIRE_UNTIL = "gates:player_fire_until";

    /** Stamp only fire a player set, via a burning direct attacker or a fire enchantment. */
    public static void onAttacked(LivingEntity target, DamageSource source) {
        if (!(source.m_7639_() instanceof Player player)) return;
        // A fire check on some other entity is replaced by the enchantment check when that entity
        // is the player.
        boolean fire = source.m_7640_() != null && source.m_7640_() != player && source.m_7640_().m_6060_();
        if (source.m_7640_() == player) {
            fire = EnchantmentHelper.m_44914_(player) > 0;
        }
        if (fire) {
            // Each qualifying hit overwrites the stamp, so repeated attacks extend the grace.
            target.getPersistentData().m_128356_(PLAYER_FIRE_UNTIL, target.m_9236_().m_46467_() + PLAYER_FIRE_GRACE);
        }
    }

    private SunGuard() {}

    /** Whether this entity's burning counts as coming from the sun; false during the player-fire grace. */
    public static boolean burningFromSun(LivingEntity e) {
        Level level = e.m_9236_();
        if (!(level.m_46461_() && !e.m_20077_())) return false;
        // The sun check stays off while the stamp is still beyond the current game time.
        if (e.getPersistentData().m_128454_(PLAYER_FIRE_UNTIL) > level.m_46467_()) return false;
        // Touching any of these blocks rules out the sun as the cause.
        var aabb = e.m_20191_().m_82400_(0.05);
        if (level.m_46847_(aabb).anyMatch(state -> state.m_204336_(BlockTags.f_13076_)
                || state.m_60713_(Blocks.f_49991_)
                || state.m_60713_(Blocks.f_50450_))) return false;
        return level.m_45527_(BlockPos.m_274561_(e.m_20185_(), e.m_20188_(), e.m_20189_()));
    }
}
