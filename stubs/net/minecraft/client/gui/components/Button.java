// Stand-in for Minecraft's net.minecraft.client.gui.components.Button: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Button extends AbstractButton {
    protected Button() {}
    public static Button.Builder m_253074_(Component a0, Button.OnPress a1) { throw new UnsupportedOperationException(); }
    public static class Builder {
        protected Builder() {}
        public Button.Builder m_252987_(int a0, int a1, int a2, int a3) { throw new UnsupportedOperationException(); }
        public Button m_253136_() { throw new UnsupportedOperationException(); }
        public Button.Builder m_257505_(Tooltip a0) { throw new UnsupportedOperationException(); }
    }
    public interface OnPress {
        void onPress(Button button);
    }
}
