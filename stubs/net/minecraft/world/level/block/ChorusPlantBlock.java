// Stand-in for Minecraft's net.minecraft.world.level.block.ChorusPlantBlock: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ChorusPlantBlock extends Block {
    protected ChorusPlantBlock() {}
    public static final BooleanProperty f_55152_ = null;
    public static final BooleanProperty f_55153_ = null;
}
