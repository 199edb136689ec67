// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.PartDefinition: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class PartDefinition {
    protected PartDefinition() {}
    public PartDefinition m_171599_(String a0, CubeListBuilder a1, PartPose a2) { throw new UnsupportedOperationException(); }
}
