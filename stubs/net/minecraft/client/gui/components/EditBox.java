// Stand-in for Minecraft's net.minecraft.client.gui.components.EditBox: a text field with its value, filter, maximum length, responder, text colour and editable flag.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    public static final int DEFAULT_COLOR = 0xE0E0E0;
    private String value = "";
    private int maxLength = 32, color = DEFAULT_COLOR;
    private boolean editable = true;
    private Predicate<String> filter = s -> true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public void m_94144_(String text) {
        if (!filter.test(text)) return;
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    /** What typing does: with the whole text selected, the typed text replaces it if the box is editable and the filter accepts it. */
    public boolean type(String text) {
        if (!editable || !filter.test(text.length() > maxLength ? text.substring(0, maxLength) : text)) return false;
        m_94144_(text);
        return true;
    }

    public String m_94155_() { return value; }
    public int color() { return color; }
    public boolean editable() { return editable; }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public void m_94153_(Predicate<String> filter) { this.filter = filter; }
    public void m_94186_(boolean editable) { this.editable = editable; }
    public void m_94202_(int color) { this.color = color; }
    public void m_257771_(Component hint) {}

    public void m_94199_(int length) {
        maxLength = length;
        if (value.length() > length) m_94144_(value);
    }

    @Override protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    @Override protected void m_168797_(NarrationElementOutput output) {}
}
