// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class EntityType<T extends Entity> {
    protected EntityType() {}
    public static final EntityType<Entity> f_147039_ = null;
    public static final EntityType<Entity> f_20453_ = null;
    public static final EntityType<Entity> f_20491_ = null;
    public static final EntityType<Entity> f_20496_ = null;
    public static final EntityType<Zombie> f_20501_ = null;
    public static final EntityType<Entity> f_20509_ = null;
    public static final EntityType<Entity> f_20529_ = null;
    public static final EntityType<Entity> f_20532_ = null;
    public static final EntityType<Entity> f_20549_ = null;
    public static final EntityType<Entity> f_20551_ = null;
    public static final EntityType<Entity> f_217014_ = null;
    public boolean m_204039_(TagKey<EntityType<?>> a0) { throw new UnsupportedOperationException(); }
    public AABB m_20585_(double a0, double a1, double a2) { throw new UnsupportedOperationException(); }
    public T m_20615_(Level a0) { throw new UnsupportedOperationException(); }
    public Component m_20676_() { throw new UnsupportedOperationException(); }
}
