// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class MobEffects {
    protected MobEffects() {}
    public static final MobEffect f_19596_ = null;
    public static final MobEffect f_19597_ = null;
    public static final MobEffect f_19600_ = null;
    public static final MobEffect f_19605_ = null;
    public static final MobEffect f_19619_ = null;
}
