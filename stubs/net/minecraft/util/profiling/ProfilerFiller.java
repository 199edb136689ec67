// Stand-in for Minecraft's net.minecraft.util.profiling.ProfilerFiller: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.util.profiling;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface ProfilerFiller {
}
