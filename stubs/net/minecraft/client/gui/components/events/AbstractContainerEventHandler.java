// Stand-in for Minecraft's net.minecraft.client.gui.components.events.AbstractContainerEventHandler: a GUI element holding children.
package net.minecraft.client.gui.components.events;

import java.util.List;

public abstract class AbstractContainerEventHandler implements GuiEventListener {
    public abstract List<? extends GuiEventListener> m_6702_();
}
