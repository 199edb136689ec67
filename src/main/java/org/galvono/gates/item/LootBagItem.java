/*
 * Opens loot bags on use. On the server, the bag's stored data is rolled into items through
 * LootBagContents, the items go to the player's inventory or to the ground, and the bag stack
 * shrinks. Name, rarity, tooltip and the model's tier property all read the same data from the
 * stack, so the tier drives color, sound, particles and rarity together. A stack without bag data
 * still opens, using a default bag.
 */
package org.galvono.gates.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.GatesConfig;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.gate.GateType;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.loot.LootBagContents;
import org.galvono.gates.loot.LootBagData;
import org.galvono.gates.registry.ModItems;

public class LootBagItem extends Item {
    public LootBagItem(Properties properties) {
        super(properties);
    }

    /** A bag ready to hand out. */
    public static ItemStack create(LootBagData data) {
        return data.applyTo(new ItemStack(ModItems.LOOT_BAG.get()));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Rolling happens only on the server with a server player; on the client the stack is
        // returned untouched and nothing is rolled.
        if (!(level instanceof ServerLevel server) || !(player instanceof ServerPlayer sp)) {
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        LootBagData data = LootBagData.from(stack);
        // Missing data falls back to the default gate with 0 dp, wave 1, no session and one roll;
        // LootBagData.of then works out the tier from that dp.
        if (data == null) data = LootBagData.of(GateType.DEFAULT_ID, 0.0, 1, false, 1);

        // While the player sneaks, every bag in the stack opens in this one use, each rolled
        // separately.
        int bags = player.m_6144_() ? stack.m_41613_() : 1;
        int items = 0;
        for (int i = 0; i < bags; i++) {
            for (ItemStack loot : LootBagContents.roll(server, sp, data, server.f_46441_)) {
                // The count is added before inserting, because inserting into the inventory can
                // shrink the loot stack; whatever does not fit is dropped at the player.
                items += loot.m_41613_();
                if (!player.m_150109_().m_36054_(loot)) player.m_36176_(loot, false);
            }
        }
        // Creative players keep their bags; otherwise exactly the number opened is removed, so
        // sneaking with a stack of 5 opens and removes all 5.
        if (!player.m_150110_().f_35937_) stack.m_41774_(bags);
        // The use statistic rises once per bag opened, not once per click.
        player.m_6278_(Stats.f_12982_.m_12902_(this), bags);

        // Pitch rises with tier: tier 0 plays at 0.9 and tier 4 at 1.3.
        float pitch = 0.9F + data.tier() * 0.1F;
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_184214_, SoundSource.PLAYERS, 1.0F, pitch);
        if (data.tier() >= 3) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.6F, 1.2F);
        }
        // The particle kind steps up at tiers 2 and 4, and the count grows by 6 per tier, from 12
        // at tier 0 to 36 at tier 4.
        server.m_8767_(data.tier() >= 4 ? ParticleTypes.f_123767_ : data.tier() >= 2 ? ParticleTypes.f_123809_ : ParticleTypes.f_123748_,
                player.m_20185_(), player.m_20186_() + 1.2, player.m_20189_(), 12 + data.tier() * 6, 0.4, 0.5, 0.4, 0.1);
        // The action bar message uses the plural key when more than one bag opened, and reports
        // the bag count and total item count in the tier color.
        player.m_5661_(Component.m_237110_(bags > 1 ? "item.gates.loot_bag.opened_many" : "item.gates.loot_bag.opened",
                bags, items).m_130940_(data.color()), true);
        return InteractionResultHolder.m_19092_(stack, false);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        LootBagData data = LootBagData.from(stack);
        if (data == null) return super.m_7626_(stack);
        // The lookup goes through the registry map, so a gate id with no entry gets the
        // unknown-gate text.
        GateTypes.Entry entry = GateTypes.all().get(data.gate());
        Component gate = entry != null ? entry.type().name() : Component.m_237115_("item.gates.loot_bag.unknown_gate");
        return Component.m_237110_("item.gates.loot_bag.named", gate).m_130940_(data.color());
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        LootBagData data = LootBagData.from(stack);
        int tier = data == null ? 0 : data.tier();
        // Tiers 3 and 4 both map to EPIC; a stack without data counts as tier 0 and shows as
        // COMMON.
        return tier >= 3 ? Rarity.EPIC : tier == 2 ? Rarity.RARE : tier == 1 ? Rarity.UNCOMMON : Rarity.COMMON;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        LootBagData data = LootBagData.from(stack);
        if (data == null) return;
        // The index stays in range because loading clamps the tier to 0..MAX_TIER, which matches
        // the five tier names.
        tooltip.add(Component.m_237115_("item.gates.loot_bag.tier." + LootBagData.TIER_NAMES[data.tier()])
                .m_130940_(data.color()));
        tooltip.add(Component.m_237110_(
                data.sessionComplete() ? "item.gates.loot_bag.from_session" : "item.gates.loot_bag.from_wave",
                data.wave()).m_130940_(ChatFormatting.GRAY));
        // This follows the same display rule as the gate item: dp and roll count appear only when
        // the config allows, and under CREATIVE only for creative or advanced tooltips.
        boolean numbers = switch (GatesConfig.SHOW_DANGER_POINTS.get()) {
            case ALWAYS -> true;
            case NEVER -> false;
            case CREATIVE -> flag.m_257552_() || flag.m_7050_();
        };
        if (numbers) {
            tooltip.add(Component.m_237110_("item.gates.loot_bag.dp", GateBlockEntity.fmt(data.dp()), data.rolls())
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
        tooltip.add(Component.m_237115_("item.gates.loot_bag.hint")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }

    /** Tier / MAX_TIER, for the item model predicate. */
    public static float tierProperty(ItemStack stack) {
        LootBagData data = LootBagData.from(stack);
        // Tier 2 gives 0.5 and tier 4 gives 1.0; a stack with no data gives 0.
        return data == null ? 0.0F : data.tier() / (float) LootBagData.MAX_TIER;
    }

    /**
     * The id gates:tier, paired with tierProperty for the item model predicate.
     */
    public static final ResourceLocation TIER_PROPERTY = new ResourceLocation("gates", "tier");
}
