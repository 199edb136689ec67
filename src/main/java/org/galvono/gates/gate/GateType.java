/*
 * Describes one gate type as an immutable record decoded from datapack JSON through CODEC, where
 * each key has its own default declared beside it. The nested Waves record holds wave pacing, and
 * its empty optionals hand the decision to GatesConfig, which wavesPerSession, stagesPerWave and
 * stageCooldownSeconds resolve at each call. The OrDefault accessors fill an empty roster or
 * missing reward id from FALLBACK and the reward constants, and withMobs returns a copy with a new
 * roster.
 */
package org.galvono.gates.gate;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ExtraCodecs;

import org.galvono.gates.GatesConfig;

/**
 * Declarative definition of one gate type — a specialized portal that spawns
 * configured waves of mobs. All fields are optional in JSON; defaults apply.
 * Instances are immutable values; changed copies are made with {@link #withMobs}.
 */
public record GateType(
        Component name,
        GateVisual visual,
        GateSounds sounds,
        Waves waves,
        List<GateMobEntry> mobs,
        List<ResourceLocation> modifiers,
        Optional<ResourceLocation> rewards,
        Optional<ResourceLocation> sessionRewards,
        GateWorldgen worldgen,
        boolean craftable,
        String bossBar
) {

    /**
     * Id that GateTypes.get tries when the requested id has no entry, before it settles on
     * FALLBACK.
     */
    public static final ResourceLocation DEFAULT_ID = new ResourceLocation("gates", "castle_gate");
    /**
     * Reward id returned by rewardsOrDefault when a type sets no "rewards" key; the next constant
     * plays the same role for "session_rewards".
     */
    public static final ResourceLocation DEFAULT_REWARDS = new ResourceLocation("gates", "rewards/wave");
    public static final ResourceLocation DEFAULT_SESSION_REWARDS = new ResourceLocation("gates", "rewards/session_complete");

    /**
     * Wave pacing for a type; an empty perSession or stages defers to GatesConfig, and an empty
     * stageCooldowns list defers to the config's cooldown tiers.
     */
    public record Waves(Optional<Integer> perSession, Optional<Integer> stages, List<Integer> stageCooldowns,
                        double dpMultiplier, double bonusDp, Optional<GateDifficulty> difficulty) {

        public static final Waves DEFAULT = new Waves(Optional.empty(), Optional.empty(), List.of(), 1.0, 0.0, Optional.empty());

        /**
         * per_session is restricted to 1 to 1000 and stages to 1 to 20 by intRange, while
         * stage_cooldowns takes any integers; negatives among them are clamped to zero only when
         * read.
         */
        public static final Codec<Waves> CODEC = RecordCodecBuilder.create(i -> i.group(
                GateCodecs.optional(Codec.intRange(1, 1000), "per_session").forGetter(Waves::perSession),
                GateCodecs.optional(Codec.intRange(1, 20), "stages").forGetter(Waves::stages),
                GateCodecs.optional(Codec.INT.listOf(), "stage_cooldowns", List.of()).forGetter(Waves::stageCooldowns),
                GateCodecs.optional(Codec.DOUBLE, "dp_multiplier", 1.0).forGetter(Waves::dpMultiplier),
                GateCodecs.optional(Codec.DOUBLE, "bonus_dp", 0.0).forGetter(Waves::bonusDp),
                GateCodecs.optional(GateDifficulty.CODEC, "difficulty").forGetter(Waves::difficulty)
        ).apply(i, Waves::new));
    }

    /**
     * Field order here must match the record's component order, because apply passes the decoded
     * values positionally to the canonical constructor. rewards and session_rewards decode to
     * empty rather than to the default ids, so omitting them defers the choice to the OrDefault
     * accessors at use time; craftable defaults to true and boss_bar to "purple".
     */
    public static final Codec<GateType> CODEC = RecordCodecBuilder.create(i -> i.group(
            GateCodecs.optional(ExtraCodecs.f_252442_, "name", Component.m_237113_("Gate")).forGetter(GateType::name),
            GateCodecs.optional(GateVisual.CODEC, "visual", GateVisual.DEFAULT).forGetter(GateType::visual),
            GateCodecs.optional(GateSounds.CODEC, "sounds", GateSounds.DEFAULT).forGetter(GateType::sounds),
            GateCodecs.optional(Waves.CODEC, "waves", Waves.DEFAULT).forGetter(GateType::waves),
            GateCodecs.optional(GateMobEntry.CODEC.listOf(), "mobs", List.of()).forGetter(GateType::mobs),
            GateCodecs.optional(ResourceLocation.f_135803_.listOf(), "modifiers", List.of()).forGetter(GateType::modifiers),
            GateCodecs.optional(ResourceLocation.f_135803_, "rewards").forGetter(GateType::rewards),
            GateCodecs.optional(ResourceLocation.f_135803_, "session_rewards").forGetter(GateType::sessionRewards),
            GateCodecs.optional(GateWorldgen.CODEC, "worldgen", GateWorldgen.NONE).forGetter(GateType::worldgen),
            GateCodecs.optional(Codec.BOOL, "craftable", true).forGetter(GateType::craftable),
            GateCodecs.optional(Codec.STRING, "boss_bar", "purple").forGetter(GateType::bossBar)
    ).apply(i, GateType::new));

    /**
     * Always-available fallback used when the registry is missing the
     * default gate; its roster also backs types that list no mobs.
     */
    public static final GateType FALLBACK = new GateType(
            Component.m_237115_("gate.gates.castle_gate"),
            GateVisual.DEFAULT, GateSounds.DEFAULT, Waves.DEFAULT,
            List.of(
                    GateMobEntry.simple("minecraft:zombie", 12, "swarm", 1),
                    GateMobEntry.simple("minecraft:skeleton", 8, "standard", 1),
                    GateMobEntry.simple("minecraft:spider", 6, "standard", 1),
                    GateMobEntry.simple("minecraft:creeper", 4, "standard", 2),
                    GateMobEntry.simple("minecraft:vindicator", 3, "standard", 4),
                    GateMobEntry.simple("minecraft:ravager", 2, "wildcard", 5)),
            List.of(), Optional.empty(), Optional.empty(), GateWorldgen.NONE, true, "purple");

    /** Effective waves per session for this type (own value, else host config). */
    public int wavesPerSession() {
        // orElseGet reads the config value lazily on every call, so a type without its own count
        // follows later config changes.
        return waves.perSession().orElseGet(GatesConfig.WAVES_PER_SESSION::get);
    }

    /** Effective stages per wave for this type (own value, else host config). */
    public int stagesPerWave() {
        return waves.stages().orElseGet(GatesConfig.STAGES_PER_WAVE::get);
    }

    /** Rest seconds after {@code stageIndex}; own list if set, else config tiers. */
    public int stageCooldownSeconds(int stageIndex) {
        // Example: a list of [5, 10] gives 5 for stage 0, 10 for stage 1, and 10 again for stage
        // 3, since the index is clamped to the last entry; a stored -2 would come back as 0.
        List<Integer> own = waves.stageCooldowns();
        if (!own.isEmpty()) {
            return Math.max(0, own.get(Math.min(stageIndex, own.size() - 1)));
        }
        return GatesConfig.stageCooldownSeconds(stageIndex);
    }

    /** Copy with a replaced mob roster. */
    public GateType withMobs(List<GateMobEntry> newMobs) {
        // List.copyOf stores an unmodifiable snapshot, so later edits to the caller's list do not
        // reach this type; every other component is carried over unchanged.
        return new GateType(name, visual, sounds, waves, List.copyOf(newMobs),
                modifiers, rewards, sessionRewards, worldgen, craftable, bossBar);
    }

    /**
     * A type that lists no mobs uses FALLBACK's six-entry roster; GateTypes.extend starts from
     * this, so mob extensions are appended to that roster in such a case.
     */
    public List<GateMobEntry> mobsOrDefault() {
        return mobs.isEmpty() ? FALLBACK.mobs : mobs;
    }

    public ResourceLocation rewardsOrDefault() {
        return rewards.orElse(DEFAULT_REWARDS);
    }

    public ResourceLocation sessionRewardsOrDefault() {
        return sessionRewards.orElse(DEFAULT_SESSION_REWARDS);
    }
}
