// Stand-in for Minecraft's net.minecraft.world.level.block.RespawnAnchorBlock: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class RespawnAnchorBlock extends Block {
    protected RespawnAnchorBlock() {}
    public static final IntegerProperty f_55833_ = null;
}
