package org.galvono.gates.loot;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.GatesConfig;
import org.galvono.gates.gate.GateType;

/**
 * The data of one loot bag: the gate it came from, the dp of the wave that produced it, the wave,
 * whether it closed a session, its reward rolls and its tier. Stored on the stack under the
 * item's {@code Bag} nbt tag; missing or invalid values load as defaults.
 */
public record LootBagData(ResourceLocation gate, double dp, int tier, int wave, boolean sessionComplete, int rolls) {
    /**
     * TIER_NAMES and TIER_COLORS need MAX_TIER + 1 entries, indexed by tier.
     */
    public static final int MAX_TIER = 4;
    public static final String[] TIER_NAMES = {"common", "uncommon", "rare", "epic", "legendary"};
    public static final ChatFormatting[] TIER_COLORS = {
            ChatFormatting.WHITE, ChatFormatting.GREEN, ChatFormatting.AQUA,
            ChatFormatting.LIGHT_PURPLE, ChatFormatting.GOLD};

    /** Tier from the configured dp thresholds, one higher for session bags, capped at MAX_TIER. */
    public static int tierFor(double dp, boolean sessionComplete) {
        int tier = 0;
        // Each tier is checked on its own and the highest one reached wins; an unset threshold
        // defaults to Double.MAX_VALUE, so that tier is in effect never reached.
        for (int t = 1; t <= MAX_TIER; t++) {
            if (dp >= GatesConfig.perTier(GatesConfig.BAG_TIER_DP, t, Double.MAX_VALUE)) tier = t;
        }
        // e.g. a dp reaching tier 2 in a session bag gives tier 3; tier 4 stays 4.
        return Math.min(MAX_TIER, tier + (sessionComplete ? 1 : 0));
    }

    public static LootBagData of(ResourceLocation gate, double dp, int wave, boolean sessionComplete, int rolls) {
        return new LootBagData(gate, dp, tierFor(dp, sessionComplete), wave, sessionComplete, rolls);
    }

    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        t.m_128359_("Gate", gate.toString());
        t.m_128347_("Dp", dp);
        t.m_128405_("Tier", tier);
        t.m_128405_("Wave", wave);
        t.m_128379_("Session", sessionComplete);
        t.m_128405_("Rolls", rolls);
        return t;
    }

    public static LootBagData load(CompoundTag t) {
        // When the parse gives null, the gate falls back to DEFAULT_ID.
        ResourceLocation gate = ResourceLocation.m_135820_(t.m_128461_("Gate"));
        // Tier is clamped to 0..MAX_TIER and rolls to zero or more, so color() and TIER_NAMES stay
        // in range for loaded bags.
        return new LootBagData(gate != null ? gate : GateType.DEFAULT_ID, t.m_128459_("Dp"),
                Math.max(0, Math.min(MAX_TIER, t.m_128451_("Tier"))), t.m_128451_("Wave"),
                t.m_128471_("Session"), Math.max(0, t.m_128451_("Rolls")));
    }

    @Nullable
    public static LootBagData from(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_("Bag") ? load(tag.m_128469_("Bag")) : null;
    }

    public ItemStack applyTo(ItemStack stack) {
        // Replaces any earlier Bag tag and returns the same stack.
        stack.m_41784_().m_128365_("Bag", save());
        return stack;
    }

    public ChatFormatting color() {
        // Indexes by tier, so tier must be within 0..MAX_TIER.
        return TIER_COLORS[tier];
    }
}
