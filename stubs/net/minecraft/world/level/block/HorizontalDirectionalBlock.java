// Stand-in for Minecraft's net.minecraft.world.level.block.HorizontalDirectionalBlock: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DirectionProperty;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class HorizontalDirectionalBlock extends Block {
    protected HorizontalDirectionalBlock() {}
    public static final DirectionProperty f_54117_ = null;
}
