// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Screen extends AbstractContainerEventHandler implements Renderable {
    public Screen(Component a0) {}
    protected Screen() {}
    protected void m_7856_() {}
    public void m_86600_() {}
    public void m_88315_(GuiGraphics a0, int a1, int a2, float a3) {}
    public boolean m_7043_() { throw new UnsupportedOperationException(); }
    public void m_7379_() {}
    public Component f_96539_;
    public Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    public Font f_96547_;
    public <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T a0) { throw new UnsupportedOperationException(); }
    public void m_169413_() {}
    public void m_264313_(GuiEventListener a0) {}
    public void m_280273_(GuiGraphics a0) {}
}
