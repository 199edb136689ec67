// Stand-in for Minecraft's net.minecraft.commands.Commands: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Commands {
    protected Commands() {}
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String a0) { throw new UnsupportedOperationException(); }
    public static <T> RequiredArgumentBuilder<CommandSourceStack,T> m_82129_(String a0, ArgumentType<T> a1) { throw new UnsupportedOperationException(); }
    public int m_230957_(CommandSourceStack a0, String a1) { throw new UnsupportedOperationException(); }
}
