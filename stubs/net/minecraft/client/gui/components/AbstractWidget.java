// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    public AbstractWidget(int a0, int a1, int a2, int a3, Component a4) {}
    protected AbstractWidget() {}
    protected void m_87963_(GuiGraphics a0, int a1, int a2, float a3) {}
    protected void m_168797_(NarrationElementOutput a0) {}
    public boolean f_93623_;
    public int m_252754_() { throw new UnsupportedOperationException(); }
    public void m_252865_(int a0) {}
    public int m_252907_() { throw new UnsupportedOperationException(); }
    public void m_253211_(int a0) {}
    public void m_257544_(Tooltip a0) {}
    public int m_5711_() { throw new UnsupportedOperationException(); }
    public void m_88315_(GuiGraphics a0, int a1, int a2, float a3) {}
    public void m_93666_(Component a0) {}
    public void m_93674_(int a0) {}
    public int m_93694_() { throw new UnsupportedOperationException(); }
}
