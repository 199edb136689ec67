// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class DamageSource {
    protected DamageSource() {}
    public boolean m_269533_(TagKey<DamageType> a0) { throw new UnsupportedOperationException(); }
    public boolean m_276093_(ResourceKey<DamageType> a0) { throw new UnsupportedOperationException(); }
    public Entity m_7639_() { throw new UnsupportedOperationException(); }
    public Entity m_7640_() { throw new UnsupportedOperationException(); }
}
