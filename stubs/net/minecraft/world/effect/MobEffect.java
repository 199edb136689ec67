// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class MobEffect {
    protected MobEffect() {}
    public Component m_19482_() { throw new UnsupportedOperationException(); }
    public boolean m_19486_() { throw new UnsupportedOperationException(); }
}
