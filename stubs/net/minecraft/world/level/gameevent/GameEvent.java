// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.gameevent;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class GameEvent {
    protected GameEvent() {}
    public static final GameEvent f_157810_ = null;
}
