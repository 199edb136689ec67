// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class CubeListBuilder {
    protected CubeListBuilder() {}
    public static CubeListBuilder m_171558_() { throw new UnsupportedOperationException(); }
    public CubeListBuilder m_171480_() { throw new UnsupportedOperationException(); }
    public CubeListBuilder m_171488_(float a0, float a1, float a2, float a3, float a4, float a5, CubeDeformation a6) { throw new UnsupportedOperationException(); }
    public CubeListBuilder m_171514_(int a0, int a1) { throw new UnsupportedOperationException(); }
    public CubeListBuilder m_171555_(boolean a0) { throw new UnsupportedOperationException(); }
}
