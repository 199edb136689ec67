// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget: a widget with bounds, a message and an active flag (tooltips are accepted and not shown); a left click inside it while active is its click.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    private int x, y, width, height;
    private Component message;
    public boolean f_93623_ = true;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
    protected abstract void m_168797_(NarrationElementOutput output);

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { m_87963_(graphics, mouseX, mouseY, partialTick); }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // There is no visible flag, so hidden widgets cannot be modelled; the game's widget
        // ignores clicks while hidden.
        if (!f_93623_ || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onClick();
        return true;
    }

    public void onClick() {}
    public Component getMessage() { return message; }
    public void m_93666_(Component message) { this.message = message; }
    /**
     * The tooltip is dropped here; the game shows it on hover.
     */
    public void m_257544_(Tooltip tooltip) {}
    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_5711_() { return width; }
    public int m_93694_() { return height; }
    public void m_252865_(int x) { this.x = x; }
    public void m_253211_(int y) { this.y = y; }
    public void m_93674_(int width) { this.width = width; }
}
