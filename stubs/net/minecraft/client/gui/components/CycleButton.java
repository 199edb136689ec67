// Stand-in for Minecraft's net.minecraft.client.gui.components.CycleButton: a button that steps through its values when pressed and reports the new value.
package net.minecraft.client.gui.components;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractButton {
    private final List<T> values;
    private final Function<T, Component> toText;
    private final Component caption;
    private final boolean onlyValue;
    private final OnValueChange<T> onChange;
    private int index;

    private CycleButton(int x, int y, int width, int height, Component caption, Builder<T> b, OnValueChange<T> onChange) {
        super(x, y, width, height, caption);
        this.values = b.values;
        this.toText = b.toText;
        this.caption = caption;
        this.onlyValue = b.onlyValue;
        this.onChange = onChange;
        this.index = Math.max(0, values.indexOf(b.initial));
        update();
    }

    public static <T> CycleButton.Builder<T> m_168894_(Function<T, Component> toText) { return new Builder<>(toText); }

    public static CycleButton.Builder<Boolean> m_168916_(boolean initial) {
        // The labels are the literal ON and OFF, where the game uses its translated on and off
        // option texts.
        return new Builder<Boolean>(on -> Component.m_237113_(on ? "ON" : "OFF")).m_232502_(List.of(true, false)).m_168948_(initial);
    }

    public T m_168883_() { return values.get(index); }

    @Override
    public void onPress() {
        // This always steps forward; the game's button steps backward while Shift is held.
        index = (index + 1) % values.size();
        update();
        onChange.onValueChange(this, m_168883_());
    }

    private void update() {
        Component value = toText.apply(m_168883_());
        m_93666_(onlyValue ? value : caption.m_6881_().m_130946_(": ").m_7220_(value));
    }

    public static class Builder<T> {
        private final Function<T, Component> toText;
        private List<T> values = List.of();
        private T initial;
        private boolean onlyValue;

        private Builder(Function<T, Component> toText) { this.toText = toText; }

        public CycleButton.Builder<T> m_232502_(Collection<T> values) {
            this.values = List.copyOf(values);
            return this;
        }

        public CycleButton.Builder<T> m_168948_(T initial) {
            this.initial = initial;
            return this;
        }

        public CycleButton.Builder<T> m_168929_() {
            onlyValue = true;
            return this;
        }

        public CycleButton<T> m_168930_(int x, int y, int width, int height, Component caption) { return m_168936_(x, y, width, height, caption, (button, value) -> {}); }

        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component caption, CycleButton.OnValueChange<T> onChange) {
            return new CycleButton<>(x, y, width, height, caption, this, onChange);
        }
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }
}
