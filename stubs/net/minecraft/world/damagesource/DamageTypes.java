// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface DamageTypes {
    ResourceKey<DamageType> f_268440_ = null;
    ResourceKey<DamageType> f_268468_ = null;
    ResourceKey<DamageType> f_268493_ = null;
    ResourceKey<DamageType> f_268515_ = null;
    ResourceKey<DamageType> f_268530_ = null;
}
