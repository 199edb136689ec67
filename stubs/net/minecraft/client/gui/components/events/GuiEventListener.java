// Stand-in for Minecraft's net.minecraft.client.gui.components.events.GuiEventListener: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.components.events;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface GuiEventListener {
    default boolean m_6375_(double a0, double a1, int a2) { throw new UnsupportedOperationException(); }
}
