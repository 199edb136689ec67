// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder: collects boxes with their texture offsets and mirroring.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    final List<CubeDefinition> cubes = new ArrayList<>();
    private int texU, texV;
    private boolean mirror;

    private CubeListBuilder() {}

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    public CubeListBuilder m_171514_(int u, int v) {
        texU = u;
        texV = v;
        return this;
    }

    public CubeListBuilder m_171480_() { return m_171555_(true); }

    public CubeListBuilder m_171555_(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        cubes.add(new CubeDefinition(texU, texV, new float[] {x, y, z}, new float[] {width, height, depth}, deformation.grow, mirror));
        return this;
    }
}
