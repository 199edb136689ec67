// Stand-in for Forge's net.minecraftforge.common.util.FakePlayerFactory: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class FakePlayerFactory {
    protected FakePlayerFactory() {}
    public static FakePlayer get(ServerLevel a0, GameProfile a1) { throw new UnsupportedOperationException(); }
}
