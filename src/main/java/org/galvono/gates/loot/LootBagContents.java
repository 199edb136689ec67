/*
 * Turns one loot bag's data into a list of item stacks. roll builds a single set of loot
 * parameters, then adds to the list in order: the gate's reward table, rolled the bag's roll
 * count; the session table for session bags; extra draws from matching LootBagPools entries; a
 * chance-based gear item; and a chance-based chest table. Every per-tier config value used here
 * (draws, chances, dp cap and enchant levels) is looked up by the bag's tier. Blacklist checks run
 * before rolling tables named by pool entries and again on the final list.
 */
package org.galvono.gates.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootDataType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.GatesConfig;
import org.galvono.gates.dp.DpRegistry;
import org.galvono.gates.gate.GateType;
import org.galvono.gates.gate.GateTypes;

/**
 * Rolls the contents of a loot bag: the gate's reward table, extra draws from the matching loot
 * pools, a chance-based gear roll and a chance-based chest roll. Session bags also roll the
 * gate's session table {@code SESSION_BONUS_ROLLS} times. Blacklisted items are removed.
 */
public final class LootBagContents {
    private LootBagContents() {}

    public static List<ItemStack> roll(ServerLevel level, @Nullable ServerPlayer player, LootBagData bag, RandomSource random) {
        List<ItemStack> out = new ArrayList<>();
        // Luck is the bag tier plus the player's own luck.
        LootParams.Builder pb = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81460_, player != null ? player.m_20182_()
                        : level.m_220360_().m_252807_())
                .m_287239_(bag.tier() + (player != null ? player.m_36336_() : 0.0F));
        // Without a player, the params carry only the origin and luck.
        if (player != null) pb.m_287286_(LootContextParams.f_81455_, player);
        // One params object is shared by every table roll below, so all of them see the same
        // origin, luck and entity.
        LootParams params = pb.m_287235_(LootContextParamSets.f_81411_);

        GateType type = GateTypes.get(bag.gate());
        rollTable(level, type.rewardsOrDefault(), params, bag.rolls(), out);
        if (bag.sessionComplete()) {
            rollTable(level, type.sessionRewardsOrDefault(), params,
                    GatesConfig.SESSION_BONUS_ROLLS.get(), out);
        }
        // Pool entries are filtered once by gate, tier and dp, and every draw picks from that same
        // filtered list; a draw that picks nothing adds nothing.
        List<LootBagPools.Entry> pool = LootBagPools.entries().stream()
                .filter(e -> e.matches(bag.gate(), bag.tier(), bag.dp())).toList();
        // The configured per-tier draw count is rounded, so 1.5 becomes 2 draws and 0.4 becomes
        // none.
        int draws = (int) Math.round(GatesConfig.perTier(GatesConfig.BAG_EXTRA_DRAWS, bag.tier(), 1.0));
        for (int i = 0; i < draws; i++) {
            LootBagPools.pick(pool, random).ifPresent(e -> out.addAll(fromEntry(level, e, params, random)));
        }
        // Each chance roll compares a uniform double in [0,1) with the tier's chance, so a chance
        // of 0 never fires and a chance of 1 always does.
        if (random.m_188500_() < GatesConfig.perTier(GatesConfig.BAG_GEAR_CHANCE, bag.tier(), 0.0)) {
            ItemStack gear = gear(bag.tier(), random);
            if (!gear.m_41619_()) out.add(gear);
        }
        if (random.m_188500_() < GatesConfig.perTier(GatesConfig.BAG_CHEST_CHANCE, bag.tier(), 0.0)) {
            ResourceLocation table = chestTable(level, random);
            // Chest tables have already passed the blacklist inside chestTable.
            if (table != null) rollTable(level, table, params, 1, out);
        }
        // The final filter drops empty stacks and any item whose full id or namespace is
        // blacklisted, whichever table produced it.
        out.removeIf(s -> s.m_41619_() || blacklisted(ForgeRegistries.ITEMS.getKey(s.m_41720_())));
        return out;
    }

    private static List<ItemStack> fromEntry(ServerLevel level, LootBagPools.Entry e,
                                             LootParams params, RandomSource random) {
        // A pool entry either names a loot table, rolled once unless blacklisted, or describes a
        // single item built below.
        if (e.lootTable() != null) {
            List<ItemStack> out = new ArrayList<>();
            if (!blacklisted(e.lootTable())) rollTable(level, e.lootTable(), params, 1, out);
            return out;
        }
        // The count is uniform between minCount and maxCount inclusive: with min 2 and max 5, the
        // result is 2 plus 0..3.
        ItemStack stack = new ItemStack(e.item(),
                e.minCount() + random.m_188503_(e.maxCount() - e.minCount() + 1));
        // A copy of the entry's nbt is merged into the stack's tag, leaving the entry's own tag
        // untouched.
        if (e.nbt() != null) stack.m_41784_().m_128391_(e.nbt().m_6426_());
        if (e.enchantLevels() > 0) {
            // Enchanting may return a different stack, so its result replaces the local stack.
            stack = EnchantmentHelper
                    .m_220292_(random, stack, e.enchantLevels(), false);
        }
        return List.of(stack);
    }

    private static void rollTable(ServerLevel level, ResourceLocation id, LootParams params, int rolls,
                                  List<ItemStack> out) {
        // The table is looked up by id from the server's loaded loot data on every call.
        LootTable table =
                level.m_7654_().m_278653_().m_278676_(id);
        // Each roll appends a fresh set of drops; a roll count of 0 adds nothing.
        for (int i = 0; i < rolls; i++) out.addAll(table.m_287195_(params));
    }

    /** Items that count as equipment, judged by their class. */
    public static boolean isGear(Item item) {
        return item instanceof ArmorItem
                || item instanceof TieredItem
                || item instanceof ProjectileWeaponItem
                || item instanceof TridentItem
                || item instanceof ShieldItem;
    }

    /**
     * The gear roll: a random non-blacklisted gear item whose dp lies between 40% and 100% of the
     * tier's cap, or the highest-dp gear under the cap when that band is empty, enchanted by the
     * tier's configured levels. Empty when nothing qualifies.
     */
    public static ItemStack gear(int tier, RandomSource random) {
        // With a cap of 100, items at dp 40 to 100 enter the band, while an item at dp 30 can only
        // become the fallback best.
        double max = GatesConfig.perTier(GatesConfig.BAG_GEAR_MAX_DP, tier, 1.0);
        List<Item> band = new ArrayList<>();
        Item best = null;
        double bestDp = 0;
        for (Item item : ForgeRegistries.ITEMS) {
            if (!isGear(item) || blacklisted(ForgeRegistries.ITEMS.getKey(item))) continue;
            double dp = DpRegistry.item(item);
            // Gear with no dp, or with dp above the cap, is eligible neither for the band nor as
            // the fallback.
            if (dp <= 0 || dp > max) continue;
            if (dp >= max * 0.4) band.add(item);
            if (dp > bestDp) { bestDp = dp; best = item; }
        }
        // best is used only when no item reached 40% of the cap, so it is the highest-dp item
        // below that line.
        Item chosen = !band.isEmpty()
                ? band.get(random.m_188503_(band.size())) : best;
        // Null here means no gear item passed the filters at all.
        if (chosen == null) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(chosen);
        // Enchant levels are rounded the same way as draws; zero or less returns the plain item.
        int levels = (int) Math.round(GatesConfig.perTier(GatesConfig.BAG_GEAR_ENCHANT, tier, 0.0));
        return levels > 0 ? EnchantmentHelper
                .m_220292_(random, stack, levels, false) : stack;
    }

    /** One random chest loot table from the configured source, or null when there is none. */
    @Nullable
    public static ResourceLocation chestTable(ServerLevel level, RandomSource random) {
        GatesConfig.ChestLootSource source = GatesConfig.BAG_CHEST_SOURCE.get();
        if (source == GatesConfig.ChestLootSource.NONE) return null;
        List<ResourceLocation> vanilla = new ArrayList<>();
        List<ResourceLocation> modded = new ArrayList<>();
        for (ResourceLocation id : level.m_7654_().m_278653_()
                .m_278706_(LootDataType.f_278413_)) {
            // Only tables whose path starts with chests/ count, and the mod's own tables are
            // excluded along with blacklisted ones.
            if (!id.m_135815_().startsWith("chests/")) continue;
            if (id.m_135827_().equals("gates") || blacklisted(id)) continue;
            (id.m_135827_().equals("minecraft") ? vanilla : modded).add(id);
        }
        // MODDED gives only modded tables and may leave none; MODDED_FIRST falls back to vanilla
        // when there are no modded tables; every other source pools modded and vanilla together.
        List<ResourceLocation> pick = switch (source) {
            case MODDED -> modded;
            case MODDED_FIRST -> modded.isEmpty() ? vanilla : modded;
            default -> { var all = new ArrayList<>(modded); all.addAll(vanilla); yield all; }
        };
        // An empty list yields null, which roll treats as no chest roll.
        return pick.isEmpty() ? null : pick.get(random.m_188503_(pick.size()));
    }

    /** Entries match either a full id or a whole namespace, after trimming. */
    public static boolean blacklisted(@Nullable ResourceLocation id) {
        return blacklisted(id, GatesConfig.BAG_BLACKLIST.get());
    }

    /**
     * An entry of minecraft blocks the whole namespace, while minecraft:stick blocks only that
     * item. Spaces around an entry are ignored, and a null id is never blacklisted.
     */
    public static boolean blacklisted(@Nullable ResourceLocation id, List<? extends String> blacklist) {
        if (id == null) return false;
        for (String entry : blacklist) {
            String s = entry.trim();
            if (s.equals(id.toString()) || s.equals(id.m_135827_())) return true;
        }
        return false;
    }
}
