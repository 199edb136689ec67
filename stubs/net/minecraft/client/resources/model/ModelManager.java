// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ModelManager {
    protected ModelManager() {}
    public BakedModel getModel(ResourceLocation a0) { throw new UnsupportedOperationException(); }
}
