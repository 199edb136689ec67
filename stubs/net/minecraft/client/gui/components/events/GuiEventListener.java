// Stand-in for Minecraft's net.minecraft.client.gui.components.events.GuiEventListener: something that takes mouse clicks.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
}
