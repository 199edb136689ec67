// Stand-in for Minecraft's net.minecraft.world.BossEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class BossEvent {
    protected BossEvent() {}
    public enum BossBarColor {
        PURPLE;
        public String m_18886_() { throw new UnsupportedOperationException(); }
    }
    public enum BossBarOverlay {
        NOTCHED_10;
    }
}
