// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SimpleSoundInstance: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class SimpleSoundInstance extends AbstractSoundInstance {
    protected SimpleSoundInstance() {}
    public static SimpleSoundInstance m_119755_(SoundEvent a0, float a1, float a2) { throw new UnsupportedOperationException(); }
}
