// Stand-in for Minecraft's net.minecraft.client.gui.components.Tooltip: a widget's hover text; nothing here shows it, so it keeps none.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    private Tooltip() {}

    public static Tooltip m_257550_(Component message) { return new Tooltip(); }
}
