// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SimpleSoundInstance: a sound to play (nothing is heard here).
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) { return new SimpleSoundInstance(); }
}
