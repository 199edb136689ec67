// Stand-in for Minecraft's net.minecraft.world.entity.boss.enderdragon.EndCrystal: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class EndCrystal extends Entity {
    public EndCrystal(Level a0, double a1, double a2, double a3) {}
    protected EndCrystal() {}
    public void m_31052_(BlockPos a0) {}
    public void m_31056_(boolean a0) {}
    public BlockPos m_31064_() { throw new UnsupportedOperationException(); }
}
