// Stand-in for Minecraft's net.minecraft.world.InteractionResult: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public enum InteractionResult {
    CONSUME, FAIL, PASS, SUCCESS;
    public static InteractionResult m_19078_(boolean a0) { throw new UnsupportedOperationException(); }
    public boolean m_19077_() { throw new UnsupportedOperationException(); }
}
