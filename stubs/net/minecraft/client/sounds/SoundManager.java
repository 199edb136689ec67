// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class SoundManager {
    protected SoundManager() {}
    public void m_120367_(SoundInstance a0) {}
    public void m_120399_(SoundInstance a0) {}
}
