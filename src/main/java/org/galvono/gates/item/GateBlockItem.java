/*
 * Turns a gate into an item and back. stackFor writes the gate type id and an optional saved
 * profile into the stack's block entity data, and typeOf and profileOf read them back, so the data
 * stays with the item and reaches the placed block. The display name and the tooltip are both
 * built from those two readers. A stack with no type shows as unattuned, and a type without an
 * initialized profile shows as fresh.
 */
package org.galvono.gates.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.GatesConfig;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.client.render.GateItemRenderer;
import org.galvono.gates.gate.GateProfile;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.registry.ModBlockEntities;
import org.galvono.gates.registry.ModItems;

/**
 * Item form of a gate. Carries the gate type and an optional profile in its block entity
 * data, and renders through {@link GateItemRenderer}.
 */
public class GateBlockItem extends BlockItem {
    public GateBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    /** A stack carrying only a gate type, or a plain stack when the type is null. */
    public static ItemStack stackFor(@Nullable ResourceLocation typeId) {
        return stackFor(typeId, null);
    }

    /**
     * A stack carrying a gate type and, optionally, a profile, both stored as block entity data.
     */
    public static ItemStack stackFor(@Nullable ResourceLocation typeId, @Nullable GateProfile profile) {
        ItemStack stack = new ItemStack(ModItems.GATE.get());
        // With neither value there is nothing to store, so the stack gets no block entity data at
        // all, and typeOf later returns null, showing the stack as unattuned.
        if (typeId == null && profile == null) return stack;
        CompoundTag tag = new CompoundTag();
        if (typeId != null) tag.m_128359_("GateType", typeId.toString());
        if (profile != null) tag.m_128365_("Profile", profile.save());
        // The tag is attached as block entity data for the gate block entity type, under the same
        // keys that typeOf and profileOf look up.
        BlockItem.m_186338_(stack, ModBlockEntities.GATE.get(), tag);
        return stack;
    }

    @Nullable
    public static ResourceLocation typeOf(ItemStack stack) {
        CompoundTag tag = BlockItem.m_186336_(stack);
        if (tag != null && tag.m_128441_("GateType")) {
            // The stored string is parsed back into an id; missing data or a missing key falls
            // through to null.
            return ResourceLocation.m_135820_(tag.m_128461_("GateType"));
        }
        return null;
    }

    @Nullable
    public static GateProfile profileOf(ItemStack stack) {
        CompoundTag tag = BlockItem.m_186336_(stack);
        return tag != null && tag.m_128441_("Profile")
                ? GateProfile.load(tag.m_128469_("Profile")) : null;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        ResourceLocation id = typeOf(stack);
        // Typed stacks take the gate type's own name, so gates of different types show different
        // names.
        return id == null ? Component.m_237115_("item.gates.gate.unattuned") : GateTypes.get(id).name();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        ResourceLocation id = typeOf(stack);
        if (id == null) {
            tooltip.add(Component.m_237115_("item.gates.gate.unattuned.tooltip").m_130940_(ChatFormatting.GRAY));
            return;
        }
        GateProfile profile = profileOf(stack);
        // A missing profile and an uninitialized one are shown alike, with the wave count taken
        // from the gate type's waves per session instead of the profile.
        if (profile == null || !profile.initialized()) {
            tooltip.add(Component.m_237110_("item.gates.gate.fresh", GateTypes.get(id).wavesPerSession())
                    .m_130940_(ChatFormatting.GRAY));
        } else {
            // Zero or fewer waves left marks the gate as exhausted instead of printing a count.
            if (profile.wavesRemaining <= 0) {
                tooltip.add(Component.m_237115_("item.gates.gate.exhausted").m_130940_(ChatFormatting.DARK_PURPLE));
            } else {
                tooltip.add(Component.m_237110_("item.gates.gate.waves", profile.wavesRemaining, profile.sessionWaves)
                        .m_130940_(ChatFormatting.GRAY));
            }
            // The config chooses between raw danger points and a danger word; under CREATIVE, the
            // numbers show only with the creative flag or with advanced tooltips.
            boolean numbers = switch (GatesConfig.SHOW_DANGER_POINTS.get()) {
                case ALWAYS -> true;
                case NEVER -> false;
                case CREATIVE -> flag.m_257552_() || flag.m_7050_();   // creative mode, or F3+H advanced tooltips
            };
            // With numbers, the next wave's dp is printed formatted in red; otherwise the same dp
            // is turned into a danger word shown in gray.
            tooltip.add(numbers
                    ? Component.m_237110_("item.gates.gate.dp", GateBlockEntity.fmt(profile.nextWaveDp))
                            .m_130940_(ChatFormatting.RED)
                    : Component.m_237110_("gate.gates.message.danger", GateBlockEntity.dangerWord(profile.nextWaveDp))
                            .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237110_("item.gates.gate.cleared", profile.wavesCleared, profile.sessions)
                    .m_130940_(ChatFormatting.GRAY));
        }
        // Advanced tooltips add the raw type id for every typed stack, whatever state the profile
        // is in.
        if (flag.m_7050_()) {   // F3+H
            tooltip.add(Component.m_237113_(id.toString()).m_130940_(ChatFormatting.DARK_GRAY));
        }
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The item renders through the shared GateItemRenderer instance instead of a plain item
        // model.
        consumer.accept(new IClientItemExtensions() {
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return GateItemRenderer.instance();
            }
        });
    }
}
