// Stand-in for Minecraft's net.minecraft.commands.arguments.ParticleArgument: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ParticleArgument {
    protected ParticleArgument() {}
    public static ParticleOptions m_247456_(StringReader a0, HolderLookup<ParticleType<?>> a1) throws CommandSyntaxException { throw new UnsupportedOperationException(); }
}
