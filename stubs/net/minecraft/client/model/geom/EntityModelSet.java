// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class EntityModelSet {
    protected EntityModelSet() {}
    public ModelPart m_171103_(ModelLayerLocation a0) { throw new UnsupportedOperationException(); }
}
