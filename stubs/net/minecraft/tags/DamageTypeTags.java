// Stand-in for Minecraft's net.minecraft.tags.DamageTypeTags: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface DamageTypeTags {
    TagKey<DamageType> f_268415_ = null;
    TagKey<DamageType> f_268524_ = null;
    TagKey<DamageType> f_268745_ = null;
}
