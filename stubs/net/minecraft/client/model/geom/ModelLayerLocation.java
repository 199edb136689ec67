// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelLayerLocation: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ModelLayerLocation {
    public ModelLayerLocation(ResourceLocation a0, String a1) {}
    protected ModelLayerLocation() {}
}
