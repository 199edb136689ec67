// Stand-in for Forge's net.minecraftforge.common.util.FakePlayer: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerPlayer;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class FakePlayer extends ServerPlayer {
    protected FakePlayer() {}
}
