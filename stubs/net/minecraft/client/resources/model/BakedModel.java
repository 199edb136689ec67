// Stand-in for Minecraft's net.minecraft.client.resources.model.BakedModel: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface BakedModel {
    default List<BakedQuad> getQuads(BlockState a0, Direction a1, RandomSource a2, ModelData a3, RenderType a4) { throw new UnsupportedOperationException(); }
}
