// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Abilities {
    protected Abilities() {}
    public boolean f_35937_;
}
