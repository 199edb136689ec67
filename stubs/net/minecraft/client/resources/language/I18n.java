// Stand-in for Minecraft's net.minecraft.client.resources.language.I18n: lookups in the loaded language table.
package net.minecraft.client.resources.language;

import net.minecraft.network.chat.Component;

public class I18n {
    public static boolean m_118936_(String key) { return !Component.m_237115_(key).getString().equals(key); }
}
