// Stand-in for Forge's net.minecraftforge.eventbus.api.Event: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Event {
    protected Event() {}
    public void setCanceled(boolean a0) {}
}
