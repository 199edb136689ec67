// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeDeformation: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class CubeDeformation {
    public CubeDeformation(float a0) {}
    protected CubeDeformation() {}
}
