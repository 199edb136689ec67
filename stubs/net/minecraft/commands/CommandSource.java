// Stand-in for Minecraft's net.minecraft.commands.CommandSource: where a command's messages go.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void m_213846_(Component message);
    boolean m_6999_();
    boolean m_7028_();
    boolean m_6102_();
}
