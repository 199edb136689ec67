// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class SoundEvent {
    protected SoundEvent() {}
    public static SoundEvent m_262824_(ResourceLocation a0) { throw new UnsupportedOperationException(); }
}
