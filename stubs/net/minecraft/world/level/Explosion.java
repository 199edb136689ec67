// Stand-in for Minecraft's net.minecraft.world.level.Explosion: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Explosion {
    protected Explosion() {}
    public Vec3 getPosition() { throw new UnsupportedOperationException(); }
    public LivingEntity m_252906_() { throw new UnsupportedOperationException(); }
    public Entity m_253049_() { throw new UnsupportedOperationException(); }
}
