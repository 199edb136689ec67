// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractSoundInstance: the sound instance base.
package net.minecraft.client.resources.sounds;

public abstract class AbstractSoundInstance implements SoundInstance {
}
