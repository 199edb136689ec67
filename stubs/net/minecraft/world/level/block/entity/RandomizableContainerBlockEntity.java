// Stand-in for Minecraft's net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class RandomizableContainerBlockEntity extends BlockEntity {
    protected RandomizableContainerBlockEntity() {}
    public void m_59626_(ResourceLocation a0, long a1) {}
}
