// Stand-in for Minecraft's net.minecraft.client.model.geom.PartPose: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class PartPose {
    protected PartPose() {}
    public static PartPose m_171419_(float a0, float a1, float a2) { throw new UnsupportedOperationException(); }
    public static PartPose m_171423_(float a0, float a1, float a2, float a3, float a4, float a5) { throw new UnsupportedOperationException(); }
}
