// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderer: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface BlockEntityRenderer<T extends BlockEntity> {
    default void m_6922_(T a0, float a1, PoseStack a2, MultiBufferSource a3, int a4, int a5) {}
    default boolean m_5932_(T a0) { throw new UnsupportedOperationException(); }
    default int m_142163_() { throw new UnsupportedOperationException(); }
}
