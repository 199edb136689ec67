// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class CreativeModeTab {
    protected CreativeModeTab() {}
    public static CreativeModeTab.Builder builder() { throw new UnsupportedOperationException(); }
    public void m_269498_(CreativeModeTab.ItemDisplayParameters a0) {}
    public static class Builder {
        protected Builder() {}
        public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator a0) { throw new UnsupportedOperationException(); }
        public CreativeModeTab m_257652_() { throw new UnsupportedOperationException(); }
        public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> a0) { throw new UnsupportedOperationException(); }
        public CreativeModeTab.Builder m_257941_(Component a0) { throw new UnsupportedOperationException(); }
    }
    public interface DisplayItemsGenerator {
        void accept(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
    }
    public static class ItemDisplayParameters {
        public ItemDisplayParameters(FeatureFlagSet a0, boolean a1, HolderLookup.Provider a2) {}
        protected ItemDisplayParameters() {}
    }
    public interface Output {
        default void m_246326_(ItemLike a0) {}
        default void m_246342_(ItemStack a0) {}
    }
}
