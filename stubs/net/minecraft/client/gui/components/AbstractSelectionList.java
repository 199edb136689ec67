// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractSelectionList: a scrolling list of rows with a selection; each frame draws every row (no clipping) and keeps the text each row drew.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractContainerEventHandler implements Renderable, NarratableEntry {
    private final List<E> entries = new ArrayList<>();
    public final Map<E, List<String>> rowText = new HashMap<>();
    protected final int itemHeight;
    public int f_93388_, f_93390_, f_93391_, f_93392_, f_93393_;
    private double scroll;
    private E selected;

    protected AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93388_ = width;
        this.f_93390_ = y0;
        this.f_93391_ = y1;
        this.f_93392_ = width;
        this.itemHeight = itemHeight;
    }

    public int m_5759_() { return 220; }
    protected int m_5756_() { return f_93388_ / 2 + 124; }
    public int getRight() { return f_93392_; }
    @Override public List<E> m_6702_() { return entries; }
    public E getSelected() { return selected; }
    public void m_6987_(E entry) { selected = entry; }
    public int m_7085_(E entry) { entries.add(entry); return entries.size() - 1; }

    public boolean m_93502_(E entry) {
        if (selected == entry) selected = null;
        return entries.remove(entry);
    }

    public void m_93516_() {
        entries.clear();
        selected = null;
    }

    public void m_93507_(int left) {
        f_93393_ = left;
        f_93392_ = left + f_93388_;
    }

    public void m_93488_(boolean renderBackground) {}
    public void m_93496_(boolean renderTopAndBottom) {}
    public double m_93517_() { return scroll; }
    public int m_93518_() { return Math.max(0, entries.size() * itemHeight - (f_93391_ - f_93390_ - 4)); }
    public void m_93410_(double amount) { scroll = Math.max(0, Math.min(amount, m_93518_())); }
    public void m_93494_(E entry) { m_93410_(entries.indexOf(entry) * itemHeight + itemHeight / 2.0 - (f_93391_ - f_93390_) / 2.0); }
    private int rowTop(int index) { return f_93390_ + 4 - (int) scroll + index * itemHeight; }
    private int rowLeft() { return f_93393_ + f_93388_ / 2 - m_5759_() / 2 + 2; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        rowText.clear();
        for (int i = 0; i < entries.size(); i++) {
            int before = graphics.text.size();
            // The hovered flag is always false here; the game's list passes whether the mouse is
            // over the row.
            entries.get(i).m_6311_(graphics, i, rowTop(i), rowLeft(), m_5759_(), itemHeight - 4, mouseX, mouseY, false, partialTick);
            List<String> drawn = graphics.text.subList(before, graphics.text.size());
            rowText.put(entries.get(i), new ArrayList<>(drawn));
            drawn.clear();
        }
    }

    /** A left click on the row at that index, as the mouse would give it: the row takes it and, if it does, becomes the selection. */
    public boolean clickRow(int index) {
        E entry = entries.get(index);
        if (!entry.m_6375_(rowLeft() + 1, rowTop(index) + 1, 0)) return false;
        m_6987_(entry);
        return true;
    }

    public static abstract class Entry<E extends AbstractSelectionList.Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick);
    }
}
