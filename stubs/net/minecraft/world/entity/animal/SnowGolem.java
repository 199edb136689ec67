// Stand-in for Minecraft's net.minecraft.world.entity.animal.SnowGolem: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.animal;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class SnowGolem extends AbstractGolem {
    protected SnowGolem() {}
}
