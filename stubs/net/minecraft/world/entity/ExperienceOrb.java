// Stand-in for Minecraft's net.minecraft.world.entity.ExperienceOrb: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ExperienceOrb extends Entity {
    protected ExperienceOrb() {}
    public static void m_147082_(ServerLevel a0, Vec3 a1, int a2) {}
}
