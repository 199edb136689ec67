// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class MobEffectInstance {
    public MobEffectInstance(MobEffect a0, int a1, int a2, boolean a3, boolean a4) {}
    public MobEffectInstance(MobEffect a0, int a1, int a2) {}
    protected MobEffectInstance() {}
}
