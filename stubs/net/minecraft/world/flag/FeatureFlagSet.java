// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagSet: enabled feature flags; every feature is on here.
package net.minecraft.world.flag;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class FeatureFlagSet {
    protected FeatureFlagSet() {}
}
