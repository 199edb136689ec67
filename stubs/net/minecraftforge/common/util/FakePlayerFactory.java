// Stand-in for Forge's net.minecraftforge.common.util.FakePlayerFactory: makes fake players for code that needs a player.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
    public static FakePlayer get(ServerLevel level, GameProfile profile) { return new FakePlayer(level, profile); }
}
