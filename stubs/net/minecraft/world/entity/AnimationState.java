// Stand-in for Minecraft's net.minecraft.world.entity.AnimationState: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class AnimationState {
    public AnimationState() {}
    public void m_216973_() {}
    public void m_216977_(int a0) {}
    public void m_216982_(int a0) {}
}
