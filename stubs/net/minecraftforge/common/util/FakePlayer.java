// Stand-in for Forge's net.minecraftforge.common.util.FakePlayer: a server player with no client; what it is sent goes nowhere.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, GameProfile profile) {
        super(level.m_7654_(), level, profile);
        connection = line -> {};
    }
}
