// Stand-in for Minecraft's net.minecraft.world.item.context.UseOnContext: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item.context;

import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class UseOnContext {
    protected UseOnContext() {}
    public Level m_43725_() { throw new UnsupportedOperationException(); }
}
