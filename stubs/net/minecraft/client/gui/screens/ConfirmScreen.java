// Stand-in for Minecraft's net.minecraft.client.gui.screens.ConfirmScreen: a question with Yes and No buttons that hand the answer to its callback.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ConfirmScreen extends Screen {
    private final BooleanConsumer callback;
    private final Component message;

    public ConfirmScreen(BooleanConsumer callback, Component title, Component message) {
        super(title);
        this.callback = callback;
        this.message = message;
    }

    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237115_("gui.yes"), b -> callback.accept(true)).m_252987_(f_96543_ / 2 - 155, f_96544_ / 6 + 96, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.no"), b -> callback.accept(false)).m_252987_(f_96543_ / 2 + 5, f_96544_ / 6 + 96, 150, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 70, 0xFFFFFF);
        // The message is drawn as one centred line; the game's screen wraps it over several lines.
        graphics.m_280653_(f_96547_, message, f_96543_ / 2, 90, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
