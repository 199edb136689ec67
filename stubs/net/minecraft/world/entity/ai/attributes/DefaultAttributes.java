// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class DefaultAttributes {
    protected DefaultAttributes() {}
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> a0) { throw new UnsupportedOperationException(); }
    public static boolean m_22301_(EntityType<?> a0) { throw new UnsupportedOperationException(); }
}
