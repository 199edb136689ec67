// Stand-in for Minecraft's net.minecraft.commands.arguments.ParticleArgument: reads a particle id into the particle it names; only particles without options can be read.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ParticleArgument {
    private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(new LiteralMessage("Unknown particle"));
    private static final SimpleCommandExceptionType OPTIONS = new SimpleCommandExceptionType(new LiteralMessage("This particle needs options"));

    public static ParticleOptions m_247456_(StringReader reader, HolderLookup<ParticleType<?>> particles) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        ResourceLocation id = ResourceLocation.m_135820_(reader.getString().substring(start, reader.getCursor()));
        if (id == null) throw UNKNOWN.createWithContext(reader);
        ParticleType<?> type = particles.m_254902_(ResourceKey.m_135785_(Registries.PARTICLE_TYPE, id))
                .orElseThrow(() -> UNKNOWN.createWithContext(reader)).m_203334_();
        // Particles that need options are refused here; Minecraft reads their options from the
        // input that follows the id.
        if (type instanceof SimpleParticleType simple) return simple;
        throw OPTIONS.createWithContext(reader);
    }
}
