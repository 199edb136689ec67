// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.LayerDefinition: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class LayerDefinition {
    protected LayerDefinition() {}
    public static LayerDefinition m_171565_(MeshDefinition a0, int a1, int a2) { throw new UnsupportedOperationException(); }
}
