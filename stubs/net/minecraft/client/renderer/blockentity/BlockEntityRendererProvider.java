// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(BlockEntityRendererProvider.Context context);
    public static class Context {
        protected Context() {}
    }
}
