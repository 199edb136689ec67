// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.EnumProperty: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    protected EnumProperty() {}
}
