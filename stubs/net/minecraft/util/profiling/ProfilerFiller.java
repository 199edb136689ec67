// Stand-in for Minecraft's net.minecraft.util.profiling.ProfilerFiller: the profiler handed to reload listeners; nothing is profiled here.
package net.minecraft.util.profiling;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface ProfilerFiller {
}
