// Stand-in for Minecraft's net.minecraft.world.entity.monster.Zombie: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.monster;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Zombie extends Monster {
    protected Zombie() {}
}
