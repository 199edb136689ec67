// Stand-in for Minecraft's net.minecraft.client.gui.components.ContainerObjectSelectionList: a selection list whose rows hold widgets.
package net.minecraft.client.gui.components;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {
    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) { super(minecraft, width, height, y0, y1, itemHeight); }

    /**
     * Rows do not pass clicks on to their widgets, as the game's entries do.
     */
    public static abstract class Entry<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractSelectionList.Entry<E> {
        public abstract List<? extends GuiEventListener> m_6702_();
        public abstract List<? extends NarratableEntry> m_142437_();
    }
}
