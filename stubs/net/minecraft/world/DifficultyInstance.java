// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class DifficultyInstance {
    protected DifficultyInstance() {}
}
