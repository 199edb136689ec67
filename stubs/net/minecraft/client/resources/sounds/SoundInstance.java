// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.resources.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface SoundInstance {
}
