// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractSelectionList: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractContainerEventHandler implements Renderable, NarratableEntry {
    protected AbstractSelectionList() {}
    public int m_5759_() { throw new UnsupportedOperationException(); }
    protected int m_5756_() { throw new UnsupportedOperationException(); }
    public void m_88315_(GuiGraphics a0, int a1, int a2, float a3) {}
    public int f_93388_;
    public int f_93390_;
    public int f_93391_;
    public int f_93392_;
    public int f_93393_;
    public int getRight() { throw new UnsupportedOperationException(); }
    public List<E> m_6702_() { throw new UnsupportedOperationException(); }
    public void m_6987_(E a0) {}
    public int m_7085_(E a0) { throw new UnsupportedOperationException(); }
    public void m_93410_(double a0) {}
    public void m_93488_(boolean a0) {}
    public void m_93494_(E a0) {}
    public void m_93496_(boolean a0) {}
    public boolean m_93502_(E a0) { throw new UnsupportedOperationException(); }
    public void m_93507_(int a0) {}
    public void m_93516_() {}
    public double m_93517_() { throw new UnsupportedOperationException(); }
    public int m_93518_() { throw new UnsupportedOperationException(); }
    public static abstract class Entry<E extends AbstractSelectionList.Entry<E>> implements GuiEventListener {
        protected Entry() {}
        public void m_6311_(GuiGraphics a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, boolean a8, float a9) {}
    }
}
