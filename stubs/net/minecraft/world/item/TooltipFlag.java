// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag: whether tooltips show advanced (F3+H) lines and whether the viewer is in creative.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean m_7050_();

    boolean m_257552_();

    record Default(boolean advanced, boolean creative) implements TooltipFlag {
        @Override public boolean m_7050_() { return advanced; }

        @Override public boolean m_257552_() { return creative; }
    }
}
