// Stand-in for Minecraft's net.minecraft.tags.BlockTags: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class BlockTags {
    protected BlockTags() {}
    public static final TagKey<Block> f_13035_ = null;
    public static final TagKey<Block> f_13076_ = null;
}
