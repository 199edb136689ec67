// Stand-in for Minecraft's net.minecraft.client.gui.components.Button: a labelled button built by its builder that runs its OnPress.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Button.Builder m_253074_(Component message, Button.OnPress onPress) { return new Builder(message, onPress); }

    @Override public void onPress() { onPress.onPress(this); }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Button.Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The tooltip is ignored; the game's builder attaches it to the button it builds.
         */
        public Button.Builder m_257505_(Tooltip tooltip) { return this; }

        public Button m_253136_() { return new Button(x, y, width, height, message, onPress); }
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
