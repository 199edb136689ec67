// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.state.properties;

import com.mojang.math.Axis;
import net.minecraft.core.Direction;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class BlockStateProperties {
    protected BlockStateProperties() {}
    public static final EnumProperty<Direction.Axis> f_61365_ = null;
    public static final BooleanProperty f_61446_ = null;
}
