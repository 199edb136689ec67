// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagSet: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.flag;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class FeatureFlagSet {
    protected FeatureFlagSet() {}
}
