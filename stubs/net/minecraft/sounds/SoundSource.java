// Stand-in for Minecraft's net.minecraft.sounds.SoundSource: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public enum SoundSource {
    BLOCKS, HOSTILE, PLAYERS;
}
