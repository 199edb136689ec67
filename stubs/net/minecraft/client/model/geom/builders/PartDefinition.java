// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.PartDefinition: a part's cubes, pose and named children, baked into a ModelPart tree.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeDefinition> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeDefinition> cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    /**
     * Replacing a named child here drops its old children, unlike Minecraft, which carries them
     * over to the new part.
     */
    public PartDefinition m_171599_(String name, CubeListBuilder builder, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(builder.cubes), pose);
        children.put(name, child);
        return child;
    }

    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.m_171583_(texWidth, texHeight)));
        ModelPart part = new ModelPart(cubes.stream().map(cube -> cube.bake(texWidth, texHeight)).toList(), baked);
        part.m_233560_(pose);
        part.m_171322_(pose);
        return part;
    }
}
