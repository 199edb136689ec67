// Stand-in for Minecraft's net.minecraft.world.entity.animal.IronGolem: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.animal;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class IronGolem extends AbstractGolem {
    protected IronGolem() {}
    public boolean m_28876_() { throw new UnsupportedOperationException(); }
}
