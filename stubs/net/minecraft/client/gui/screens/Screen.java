// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: a titled screen holding its widgets; init lays them out for the window size, render draws them, onClose leaves the screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public class Screen extends AbstractContainerEventHandler implements Renderable {
    public final Component f_96539_;
    public Minecraft f_96541_;
    public int f_96543_, f_96544_;
    public Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    public Screen(Component title) { this.f_96539_ = title; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {}
    public void m_86600_() {}
    public boolean m_7043_() { return true; }
    public void m_7379_() { f_96541_.m_91152_(null); }
    /**
     * Draws nothing here; the game's screen fills its background.
     */
    public void m_280273_(GuiGraphics graphics) {}
    /**
     * Ignored here; the game's screen gives this listener focus.
     */
    public void m_264313_(GuiEventListener listener) {}
    @Override public List<? extends GuiEventListener> m_6702_() { return children; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : renderables) r.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    public void m_169413_() {
        children.clear();
        renderables.clear();
    }
}
