// Stand-in for Minecraft's net.minecraft.world.level.block.Mirror: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public enum Mirror {
    ;
    public Rotation m_54846_(Direction a0) { throw new UnsupportedOperationException(); }
}
