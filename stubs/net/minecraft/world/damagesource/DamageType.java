// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class DamageType {
    protected DamageType() {}
}
