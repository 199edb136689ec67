// Stand-in for Minecraft's net.minecraft.world.level.block.ChestBlock: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DirectionProperty;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ChestBlock extends Block {
    protected ChestBlock() {}
    public static final DirectionProperty f_51478_ = null;
}
