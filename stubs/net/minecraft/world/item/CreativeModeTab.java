// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: a titled tab whose items its generator lists when rebuilt.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final DisplayItemsGenerator generator;
    private List<ItemStack> displayItems = List.of();

    private CreativeModeTab(Builder builder) {
        title = builder.title;
        generator = builder.generator;
    }

    public static CreativeModeTab.Builder builder() { return new Builder(); }

    public Component getDisplayName() { return title; }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public void m_269498_(CreativeModeTab.ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(parameters, items::add);
        // Only the tab's own list is rebuilt in this stub; Minecraft also fills a separate search
        // list.
        displayItems = List.copyOf(items);
    }

    public static class Builder {
        private Component title = Component.m_237119_();
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        public CreativeModeTab.Builder m_257941_(Component value) { title = value; return this; }

        /**
         * The icon supplier is ignored in this stub, unlike Minecraft, which keeps it to draw the
         * tab.
         */
        public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> value) { return this; }

        public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator value) { generator = value; return this; }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    public interface DisplayItemsGenerator {
        void accept(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
    }

    public interface Output {
        void m_246342_(ItemStack stack);

        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }
}
