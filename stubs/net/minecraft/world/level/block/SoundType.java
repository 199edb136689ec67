// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class SoundType {
    protected SoundType() {}
    public static final SoundType f_154678_ = null;
    public static final SoundType f_56742_ = null;
}
