// Stand-in for Minecraft's net.minecraft.client.gui.components.events.AbstractContainerEventHandler: a GUI element holding children.
package net.minecraft.client.gui.components.events;

public abstract class AbstractContainerEventHandler implements GuiEventListener {
}
