// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParams: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LootContextParams {
    protected LootContextParams() {}
    public static final LootContextParam<Entity> f_81455_ = null;
    public static final LootContextParam<Vec3> f_81460_ = null;
}
