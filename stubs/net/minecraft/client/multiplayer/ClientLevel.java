// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ClientLevel extends Level {
    protected ClientLevel() { super(Level.f_46428_, null, true); }
}
