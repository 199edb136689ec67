package org.galvono.gates.client.screen;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

import org.galvono.gates.gate.GateCodecs;

/** Inactive square that shows the color its supplied value parses to, so a color can be judged
 *  at a glance rather than only read as a number. An unparseable value is shown as a red cross. */
public class ColorSwatch extends AbstractWidget {
    private final Supplier<String> value;

    public ColorSwatch(Supplier<String> value) {
        super(0, 0, 20, 20, Component.m_237119_());
        this.value = value;
        // The swatch is inactive, so it never takes clicks or focus and only displays.
        this.f_93623_ = false;
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        // The square's side is capped by the height, so a wider widget still draws a square.
        int w = Math.min(m_5711_(), m_93694_()), h = m_93694_();
        g.m_280509_(x, y, x + w, y + h, 0xFFA0A0A0);
        g.m_280509_(x + 1, y + 1, x + w - 1, y + h - 1, 0xFF000000);
        // The value is read again every frame, so the swatch follows edits as they happen.
        Optional<Integer> parsed = GateCodecs.parseColor(value.get()).result();
        if (parsed.isPresent()) {
            // Alpha is forced to opaque, because the parsed color carries only RGB bits as used
            // here.
            g.m_280509_(x + 2, y + 2, x + w - 2, y + h - 2, 0xFF000000 | parsed.get());
        } else {
            // The two diagonals step one pixel at a time from 3 to w − 4, which gives 14 pixels
            // each when w is 20.
            for (int i = 3; i < w - 3; i++) {
                g.m_280509_(x + i, y + i, x + i + 1, y + i + 1, 0xFFFF5555);
                g.m_280509_(x + w - 1 - i, y + i, x + w - i, y + i + 1, 0xFFFF5555);
            }
        }
    }

    @Override protected void m_168797_(NarrationElementOutput output) {}
}
