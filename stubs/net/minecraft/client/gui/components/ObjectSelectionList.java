// Stand-in for Minecraft's net.minecraft.client.gui.components.ObjectSelectionList: a selection list whose rows are single objects with a narration.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.narration.NarrationSupplier;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {
    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) { super(minecraft, width, height, y0, y1, itemHeight); }

    public static abstract class Entry<E extends ObjectSelectionList.Entry<E>> extends AbstractSelectionList.Entry<E> implements NarrationSupplier {
        public abstract Component m_142172_();
    }
}
