// Stand-in for Minecraft's net.minecraft.client.gui.components.CycleButton: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class CycleButton<T> extends AbstractButton {
    protected CycleButton() {}
    public static <T> CycleButton.Builder<T> m_168894_(Function<T,Component> a0) { throw new UnsupportedOperationException(); }
    public static CycleButton.Builder<Boolean> m_168916_(boolean a0) { throw new UnsupportedOperationException(); }
    public T m_168883_() { throw new UnsupportedOperationException(); }
    public static class Builder<T> {
        protected Builder() {}
        public CycleButton.Builder<T> m_168929_() { throw new UnsupportedOperationException(); }
        public CycleButton<T> m_168930_(int a0, int a1, int a2, int a3, Component a4) { throw new UnsupportedOperationException(); }
        public CycleButton<T> m_168936_(int a0, int a1, int a2, int a3, Component a4, CycleButton.OnValueChange<T> a5) { throw new UnsupportedOperationException(); }
        public CycleButton.Builder<T> m_168948_(T a0) { throw new UnsupportedOperationException(); }
        public CycleButton.Builder<T> m_232502_(Collection<T> a0) { throw new UnsupportedOperationException(); }
    }
    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }
}
