// Stand-in for Minecraft's net.minecraft.world.level.block.StairBlock: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DirectionProperty;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class StairBlock extends Block {
    protected StairBlock() {}
    public static final DirectionProperty f_56841_ = null;
}
