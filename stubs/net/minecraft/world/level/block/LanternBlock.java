// Stand-in for Minecraft's net.minecraft.world.level.block.LanternBlock: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LanternBlock extends Block {
    protected LanternBlock() {}
    public static final BooleanProperty f_153459_ = null;
}
