// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeDefinition: one box as defined, baked into a ModelPart.Cube for a texture size.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record CubeDefinition(int texU, int texV, float[] origin, float[] size, float grow, boolean mirror) {
    ModelPart.Cube bake(int texWidth, int texHeight) {
        float[] min = new float[3], max = new float[3];
        for (int i = 0; i < 3; i++) {
            min[i] = origin[i] - grow;
            max[i] = origin[i] + size[i] + grow;
        }
        if (mirror) {
            float swap = min[0];
            min[0] = max[0];
            max[0] = swap;
        }
        return new ModelPart.Cube(min, max, texU / (float) texWidth, texV / (float) texHeight);
    }
}
