// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.DirectionProperty: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty() {}
}
