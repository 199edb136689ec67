// Stand-in for Minecraft's net.minecraft.world.BossEvent: a boss bar's title, progress, colour and overlay.
package net.minecraft.world;

import java.util.Locale;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component name;
    protected float progress = 1.0F;
    protected BossBarColor color;
    protected BossBarOverlay overlay;

    /**
     * The game's constructor also takes a UUID; this one keeps no id.
     */
    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public void m_6456_(Component name) { this.name = name; }
    public void m_142711_(float progress) { this.progress = progress; }

    public enum BossBarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE;
        public String m_18886_() { return name().toLowerCase(Locale.ROOT); }
    }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
