// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractButton: a widget that is pressed when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    protected AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public abstract void onPress();

    @Override public void onClick() { onPress(); }
    /**
     * The label is never drawn here, whereas the game's button draws its message.
     */
    @Override protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    @Override protected void m_168797_(NarrationElementOutput output) {}
}
