// Stand-in for Minecraft's net.minecraft.commands.CommandSource: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface CommandSource {
    void m_213846_(Component message);
    boolean m_6999_();
    boolean m_7028_();
    boolean m_6102_();
}
