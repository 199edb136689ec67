// Stand-in for Minecraft's net.minecraft.world.InteractionResultHolder: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class InteractionResultHolder<T> {
    protected InteractionResultHolder() {}
    public static <T> InteractionResultHolder<T> m_19092_(T a0, boolean a1) { throw new UnsupportedOperationException(); }
}
