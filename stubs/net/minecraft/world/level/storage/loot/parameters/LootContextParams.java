// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParams: the loot parameters the mod passes.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
    private LootContextParams() {}
    public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>(new ResourceLocation("this_entity"));
    public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>(new ResourceLocation("origin"));
}
