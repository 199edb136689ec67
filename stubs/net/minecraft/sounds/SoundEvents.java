// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class SoundEvents {
    protected SoundEvents() {}
    public static final Holder.Reference<SoundEvent> f_11689_ = null;
    public static final SoundEvent f_11736_ = null;
    public static final SoundEvent f_11738_ = null;
    public static final SoundEvent f_11852_ = null;
    public static final SoundEvent f_11859_ = null;
    public static final SoundEvent f_11860_ = null;
    public static final SoundEvent f_11894_ = null;
    public static final SoundEvent f_11913_ = null;
    public static final SoundEvent f_12019_ = null;
    public static final SoundEvent f_12275_ = null;
    public static final SoundEvent f_12286_ = null;
    public static final SoundEvent f_12326_ = null;
    public static final Holder.Reference<SoundEvent> f_12355_ = null;
    public static final SoundEvent f_12376_ = null;
    public static final Holder.Reference<SoundEvent> f_12377_ = null;
    public static final SoundEvent f_12496_ = null;
    public static final SoundEvent f_12599_ = null;
    public static final SoundEvent f_12626_ = null;
    public static final SoundEvent f_12627_ = null;
    public static final SoundEvent f_184214_ = null;
}
