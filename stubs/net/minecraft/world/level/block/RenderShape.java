// Stand-in for Minecraft's net.minecraft.world.level.block.RenderShape: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public enum RenderShape {
    ENTITYBLOCK_ANIMATED, INVISIBLE;
}
