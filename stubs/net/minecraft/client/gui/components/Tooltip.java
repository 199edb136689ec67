// Stand-in for Minecraft's net.minecraft.client.gui.components.Tooltip: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Tooltip {
    protected Tooltip() {}
    public static Tooltip m_257550_(Component a0) { throw new UnsupportedOperationException(); }
}
