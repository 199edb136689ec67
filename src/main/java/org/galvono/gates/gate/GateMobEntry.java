package org.galvono.gates.gate;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * One mob a gate can spawn. Weight is relative within the gate's mobs list;
 * category determines the default priority.
 *
 * @param priority explicit priority 1 – 5; when absent it defaults from the category
 * @param minWave  the first wave this mob appears in
 * @param maxWave  the last wave it appears in (absent = every later wave)
 */
public record GateMobEntry(
        ResourceLocation entity,
        int weight,
        String category,
        Optional<Integer> priority,
        int minWave,
        Optional<Integer> maxWave,
        Optional<Double> dp,
        List<String> counters,
        Optional<String> nbt) {

    /**
     * Omitted fields default to weight 10, category "standard", min_wave 1 and no counters.
     * Priority is accepted only in the range 1 to 5.
     */
    public static final Codec<GateMobEntry> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.f_135803_.fieldOf("entity").forGetter(GateMobEntry::entity),
            GateCodecs.optional(Codec.INT, "weight", 10).forGetter(GateMobEntry::weight),
            GateCodecs.optional(Codec.STRING, "category", "standard").forGetter(GateMobEntry::category),
            GateCodecs.optional(Codec.intRange(1, 5), "priority").forGetter(GateMobEntry::priority),
            GateCodecs.optional(Codec.INT, "min_wave", 1).forGetter(GateMobEntry::minWave),
            GateCodecs.optional(Codec.INT, "max_wave").forGetter(GateMobEntry::maxWave),
            GateCodecs.optional(Codec.DOUBLE, "dp").forGetter(GateMobEntry::dp),
            GateCodecs.optional(Codec.STRING.listOf(), "counters", List.of()).forGetter(GateMobEntry::counters),
            GateCodecs.optional(Codec.STRING, "nbt").forGetter(GateMobEntry::nbt)
    ).apply(i, GateMobEntry::new));

    /** Bare entry with every optional field left empty. */
    public static GateMobEntry simple(String entity, int weight, String category, int minWave) {
        return new GateMobEntry(new ResourceLocation(entity), weight, category, Optional.empty(),
                minWave, Optional.empty(), Optional.empty(), List.of(), Optional.empty());
    }

    /** True for the "wildcard" and "boss" categories. */
    public boolean isWildcard() {
        // Category matching ignores case, using Locale.ROOT.
        String c = category.toLowerCase(Locale.ROOT);
        return c.equals("wildcard") || c.equals("boss");
    }

    /** Explicit priority when set, else a default derived from the category. */
    public int effectivePriority() {
        // Example: category "Elite" with no priority gives 3. Any unlisted category, "standard"
        // included, gives 4.
        return priority.orElseGet(() -> switch (category.toLowerCase(Locale.ROOT)) {
            case "wildcard", "boss" -> 1;
            case "elite" -> 3;
            case "swarm" -> 5;
            default -> 4;
        });
    }

    /** True when this mob belongs in {@code wave} of the gate's cycle. */
    public boolean allowedInWave(int wave) {
        // Both bounds are inclusive: minWave 2 and maxWave 4 allow waves 2, 3 and 4. If maxWave is
        // below minWave, no wave matches.
        return wave >= minWave && maxWave.map(max -> wave <= max).orElse(true);
    }
}
