package org.galvono.gates.gate;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

/**
 * How a gate type appears in the world. {@link #NONE} has generation
 * disabled; a "worldgen" object in JSON is enabled unless it says otherwise.
 */
public record GateWorldgen(
        boolean enabled,
        List<String> biomes,
        int weight,
        Optional<ResourceLocation> platform,
        boolean pedestal,
        List<ResourceLocation> styles
) {

    /**
     * Weight 10 and pedestal true match the codec defaults, so a "worldgen": {} object equals NONE
     * except that it is enabled.
     */
    public static final GateWorldgen NONE = new GateWorldgen(
            false, List.of(), 10, Optional.empty(), true, List.of());

    public static final Codec<GateWorldgen> CODEC = RecordCodecBuilder.create(i -> i.group(
            GateCodecs.optional(Codec.BOOL, "enabled", true).forGetter(GateWorldgen::enabled),
            GateCodecs.optional(Codec.STRING.listOf(), "biomes", List.of()).forGetter(GateWorldgen::biomes),
            GateCodecs.optional(Codec.INT, "weight", 10).forGetter(GateWorldgen::weight),
            GateCodecs.optional(ResourceLocation.f_135803_, "platform").forGetter(GateWorldgen::platform),
            GateCodecs.optional(Codec.BOOL, "pedestal", true).forGetter(GateWorldgen::pedestal),
            // Candidate sub-styles; empty list means none.
            GateCodecs.optional(ResourceLocation.f_135803_.listOf(), "styles", List.of()).forGetter(GateWorldgen::styles)
    ).apply(i, GateWorldgen::new));

    public boolean matches(Holder<Biome> biome) {
        // An empty biomes list matches nothing, so an enabled type without biomes is never chosen
        // by GateTypes.pickForBiome.
        return matchesAny(biomes, biome);
    }

    /**
     * Biome-filter matcher: entries are "#"-prefixed biome TAGS or registry-name
     * matches, combined OR; blank entries are skipped and an empty list matches
     * nothing.
     */
    public static boolean matchesAny(List<? extends String> filters, Holder<Biome> biome) {
        for (String f : filters) {
            // Surrounding spaces are ignored, so " #ns:tag " is treated like "#ns:tag".
            String s = f.trim();
            if (s.isEmpty()) continue;
            if (s.startsWith("#")) {
                // A null result skips this entry instead of throwing, and the remaining filters
                // are still tried.
                ResourceLocation tag = ResourceLocation.m_135820_(s.substring(1));
                if (tag != null && biome.m_203656_(TagKey.m_203882_(Registries.f_256952_, tag))) return true;
            } else {
                ResourceLocation id = ResourceLocation.m_135820_(s);
                if (id != null && biome.m_203373_(id)) return true;
            }
        }
        return false;
    }
}
