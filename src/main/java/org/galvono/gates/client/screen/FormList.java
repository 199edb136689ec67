/*
 * Builds an editor form as a vertical stack of rows, each row drawing its label and placing its
 * own widgets every time it is rendered. Callers create the list with a fixed row width, append
 * rows with add, drop them with remove or clear, and read them back through rows. Row keeps the
 * widget list that is returned as both the row's event listeners and its narratable entries, so a
 * widget only gets input once a subclass puts it there. The row kinds differ only in how they
 * split the row width between a label and their widgets.
 */
package org.galvono.gates.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

/**
 * A scrollable list of editor rows drawn over a translucent backing rect.
 */
public class FormList extends ContainerObjectSelectionList<FormList.Row> {
    /**
     * Width reported for every row, fixed at construction rather than taken from the list's own
     * width.
     */
    private final int rowWidth;

    /**
     * Every row gets a fixed 24-pixel slot, and top + height is handed on as the list's lower
     * edge.
     */
    public FormList(Minecraft mc, int left, int top, int width, int height, int rowWidth) {
        super(mc, width, height, top, top + height, 24);
        m_93507_(left);
        this.rowWidth = rowWidth;
        m_93488_(false);
        m_93496_(false);
    }

    @Override
    public int m_5759_() {
        return rowWidth;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Fills with 0xA0000000, black at alpha 0xA0, before the superclass render so the rows are
        // drawn over it.
        g.m_280509_(f_93393_, f_93390_, f_93392_, f_93391_, 0xA0000000);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    // Keep the scrollbar flush with the right edge of the list.
    @Override
    protected int m_5756_() {
        return f_93392_ - 6;
    }

    /**
     * Returns the same row typed as its own subclass, so a caller can add a Labeled and keep it to
     * reach its widget in one expression.
     */
    public <R extends Row> R add(R row) {
        m_7085_(row);
        return row;
    }

    public void remove(Row row) {
        m_93502_(row);
    }

    public void clear() {
        m_93516_();
        m_93410_(0.0);
    }

    public List<Row> rows() {
        return m_6702_();
    }

    /**
     * The widgets list starts empty, so Header and Text rows expose no listeners or narration;
     * only Labeled and Line fill it.
     */
    public abstract static class Row extends ContainerObjectSelectionList.Entry<Row> {
        protected final List<AbstractWidget> widgets = new ArrayList<>();

        @Override
        public List<? extends GuiEventListener> m_6702_() {
            return widgets;
        }

        @Override
        public List<? extends NarratableEntry> m_142437_() {
            return widgets;
        }
    }

    /** Section header - gold bold text with a faint rule underneath. */
    public static class Header extends Row {
        private final Component text;

        public Header(Component text) {
            this.text = text;
        }

        @Override
        public void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height,
                           int mouseX, int mouseY, boolean hovered, float partial) {
            Font font = Minecraft.m_91087_().f_91062_;
            g.m_280430_(font, text.m_6881_().m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                    left, top + 8, 0xFFFFFF);
            // A one-pixel rule at top + 19 across the full row width, in 0x55FFAA00, orange at
            // alpha 0x55.
            g.m_280509_(left, top + 19, left + width, top + 20, 0x55FFAA00);
        }
    }

    /** Label on the left, a single widget stretched across the right portion of the row. */
    public static class Labeled extends Row {
        private final Component label;
        public final AbstractWidget widget;
        /**
         * Fraction of the row width given to the label, 0.42 by default; the widget gets the rest,
         * and the constructor takes the value as given.
         */
        private final float split;

        public Labeled(Component label, AbstractWidget widget) {
            this(label, widget, 0.42f);
        }

        public Labeled(Component label, AbstractWidget widget, float split) {
            this.label = label;
            this.widget = widget;
            this.split = split;
            widgets.add(widget);
        }

        @Override
        public void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height,
                           int mouseX, int mouseY, boolean hovered, float partial) {
            Font font = Minecraft.m_91087_().f_91062_;
            // Example: width 220 with the default split gives (int) 92.4 = 92, so 88 is passed for
            // the label and the remaining 128 pixels, from left + 92, go to the widget.
            int labelWidth = (int) (width * split);
            String text = font.m_92834_(label.getString(), labelWidth - 4);
            g.m_280488_(font, text, left, top + 6, 0xE0E0E0);
            // Position and width are set again on each render from the top and left passed in, so
            // the widget follows wherever this row is drawn.
            widget.m_252865_(left + labelWidth);
            widget.m_253211_(top);
            widget.m_93674_(width - labelWidth);
            widget.m_88315_(g, mouseX, mouseY, partial);
        }
    }

    /** A label followed by multiple widgets sharing the width by weight. */
    public static class Line extends Row {
        /**
         * Matched to widgets by index, so there must be at least as many weights as widgets.
         */
        private final float[] weights;
        private final Component label;
        private final float labelWeight;

        public Line(Component label, float labelWeight, List<AbstractWidget> widgets, float... weights) {
            this.label = label;
            this.labelWeight = labelWeight;
            this.widgets.addAll(widgets);
            this.weights = weights;
        }

        @Override
        public void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height,
                           int mouseX, int mouseY, boolean hovered, float partial) {
            Font font = Minecraft.m_91087_().f_91062_;
            float total = labelWeight;
            for (float w : weights) {
                total += w;
            }
            int x = left;
            // Example: width 200, labelWeight 1 and weights 2, 2 give total 5, a 40-pixel label
            // and two 80-pixel slots. A labelWeight of 0 gives labelWidth 0, so no label is drawn
            // and the widgets start at left.
            int labelWidth = (int) (width * labelWeight / total);
            if (labelWidth > 0) {
                g.m_280488_(font, font.m_92834_(label.getString(), labelWidth - 4),
                        x, top + 6, 0xE0E0E0);
                x += labelWidth;
            }
            for (int i = 0; i < widgets.size(); i++) {
                // Each slot is cast down on its own, so up to one pixel per slot can be left over
                // at the right end.
                int w = (int) (width * weights[i] / total);
                AbstractWidget widget = widgets.get(i);
                widget.m_252865_(x + 1);
                widget.m_253211_(top);
                // Each widget sits 1 pixel into its slot and is 2 narrower, but never under 10
                // pixels, so tiny weights can push widgets past the row's right edge.
                widget.m_93674_(Math.max(10, w - 2));
                widget.m_88315_(g, mouseX, mouseY, partial);
                x += w;
            }
        }
    }

    /** Muted full-width hint text. */
    public static class Text extends Row {
        private final Component text;

        public Text(Component text) {
            this.text = text;
        }

        @Override
        public void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height,
                           int mouseX, int mouseY, boolean hovered, float partial) {
            Font font = Minecraft.m_91087_().f_91062_;
            // Passes the full row width, where the label rows pass their label width minus 4.
            g.m_280488_(font, font.m_92834_(text.getString(), width), left, top + 6, 0x9A9A9A);
        }
    }
}
