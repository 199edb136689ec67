// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class CommandSourceStack implements SharedSuggestionProvider {
    public MinecraftServer m_81377_() { throw new UnsupportedOperationException(); }
    public Vec3 m_81371_() { throw new UnsupportedOperationException(); }
    public CommandSourceStack(CommandSource a0, Vec3 a1, Vec2 a2, ServerLevel a3, int a4, String a5, Component a6, MinecraftServer a7, Entity a8) {}
    protected CommandSourceStack() {}
    public void m_288197_(Supplier<Component> a0, boolean a1) {}
    public RegistryAccess m_5894_() { throw new UnsupportedOperationException(); }
    public boolean m_6761_(int a0) { throw new UnsupportedOperationException(); }
    public void m_81352_(Component a0) {}
    public ServerLevel m_81372_() { throw new UnsupportedOperationException(); }
    public ServerPlayer m_81375_() throws CommandSyntaxException { throw new UnsupportedOperationException(); }
}
