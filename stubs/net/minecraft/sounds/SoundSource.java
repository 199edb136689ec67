// Stand-in for Minecraft's net.minecraft.sounds.SoundSource: the sound categories the mod names.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public enum SoundSource {
    BLOCKS, HOSTILE, PLAYERS;
}
