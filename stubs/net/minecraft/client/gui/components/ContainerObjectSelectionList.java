// Stand-in for Minecraft's net.minecraft.client.gui.components.ContainerObjectSelectionList: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {
    public ContainerObjectSelectionList(Minecraft a0, int a1, int a2, int a3, int a4, int a5) {}
    protected ContainerObjectSelectionList() {}
    public static abstract class Entry<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractSelectionList.Entry<E> {
        public Entry() {}
        public List<? extends GuiEventListener> m_6702_() { throw new UnsupportedOperationException(); }
        public List<? extends NarratableEntry> m_142437_() { throw new UnsupportedOperationException(); }
    }
}
