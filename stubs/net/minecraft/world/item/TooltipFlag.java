// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface TooltipFlag {
    default boolean m_257552_() { throw new UnsupportedOperationException(); }
    default boolean m_7050_() { throw new UnsupportedOperationException(); }
}
