/*
 * Describes how a gate type is drawn: frame model and textures, tints, optional animated doors,
 * rotating gears, the portal surface and ambient particles. Each nested record owns a codec with
 * its own defaults, and GateVisual.CODEC composes them, so a JSON "visual" object may specify as
 * little as one key. DEFAULT is what GateType uses when the "visual" key is absent entirely.
 */
package org.galvono.gates.gate;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * Visual definition of a gate type. Every field is optional in JSON and falls
 * back to the default castle gate look.
 */
public record GateVisual(
        ResourceLocation model,
        Optional<ResourceLocation> texture,
        Optional<ResourceLocation> glowTexture,
        int tint,
        int exhaustedTint,
        Optional<Doors> doors,
        List<Gear> gears,
        Portal portal,
        Optional<String> particle,
        float particleRate
) {

    /**
     * Model used both by DEFAULT and by the codec when "model" is omitted.
     */
    public static final ResourceLocation DEFAULT_MODEL = new ResourceLocation("gates", "gate_v1");

    /** The frame texture of the default visual. */
    public static final ResourceLocation DEFAULT_TEXTURE =
            new ResourceLocation("gates", "textures/gate/castle_gate.png");

    /**
     * DEFAULT carries the castle texture and a "minecraft:portal" particle, but the codec leaves
     * texture and particle empty when omitted, so a JSON visual that names only other keys ends up
     * with neither; tints and particle rate match the codec defaults.
     */
    public static final GateVisual DEFAULT = new GateVisual(
            DEFAULT_MODEL, Optional.of(DEFAULT_TEXTURE), Optional.empty(), 0xFFFFFFFF, 0xFF5A5A5A,
            Optional.empty(), List.of(), Portal.DEFAULT, Optional.of("minecraft:portal"), 0.3F);

    /**
     * Components are decoded in constructor order and passed positionally to GateVisual::new, so
     * reordering these lines requires reordering the record.
     */
    public static final Codec<GateVisual> CODEC = RecordCodecBuilder.create(i -> i.group(
            GateCodecs.optional(ResourceLocation.f_135803_, "model", DEFAULT_MODEL).forGetter(GateVisual::model),
            GateCodecs.optional(ResourceLocation.f_135803_, "texture").forGetter(GateVisual::texture),
            GateCodecs.optional(ResourceLocation.f_135803_, "glow_texture").forGetter(GateVisual::glowTexture),
            GateCodecs.optional(GateCodecs.COLOR, "tint", 0xFFFFFFFF).forGetter(GateVisual::tint),
            GateCodecs.optional(GateCodecs.COLOR, "exhausted_tint", 0xFF5A5A5A).forGetter(GateVisual::exhaustedTint),
            GateCodecs.optional(Doors.CODEC, "doors").forGetter(GateVisual::doors),
            GateCodecs.optional(Gear.CODEC.listOf(), "gears", List.of()).forGetter(GateVisual::gears),
            GateCodecs.optional(Portal.CODEC, "portal", Portal.DEFAULT).forGetter(GateVisual::portal),
            GateCodecs.optional(Codec.STRING, "particle").forGetter(GateVisual::particle),
            GateCodecs.optional(Codec.FLOAT, "particle_rate", 0.3F).forGetter(GateVisual::particleRate)
    ).apply(i, GateVisual::new));

    /**
     * Optional left/right door meshes and how they open ({@code motion},
     * {@code angle}, {@code distance} and hinge positions).
     */
    public record Doors(
            Optional<ResourceLocation> left, Optional<ResourceLocation> right,
            String motion, float angle, float distance, float leftHinge, float rightHinge) {

        /**
         * Omitted door settings default to "swing" motion, angle 110, distance 14 and hinges at
         * -16 and 32; either door mesh may be absent.
         */
        public static final Codec<Doors> CODEC = RecordCodecBuilder.create(i -> i.group(
                GateCodecs.optional(ResourceLocation.f_135803_, "left").forGetter(Doors::left),
                GateCodecs.optional(ResourceLocation.f_135803_, "right").forGetter(Doors::right),
                GateCodecs.optional(Codec.STRING, "motion", "swing").forGetter(Doors::motion),
                GateCodecs.optional(Codec.FLOAT, "angle", 110.0F).forGetter(Doors::angle),
                GateCodecs.optional(Codec.FLOAT, "distance", 14.0F).forGetter(Doors::distance),
                GateCodecs.optional(Codec.FLOAT, "left_hinge", -16.0F).forGetter(Doors::leftHinge),
                GateCodecs.optional(Codec.FLOAT, "right_hinge", 32.0F).forGetter(Doors::rightHinge)
        ).apply(i, Doors::new));
    }

    /** A mechanism disc with an x/y/z pivot; missing pivot components read as 0. */
    public record Gear(ResourceLocation model, List<Float> pivot, String axis, float degrees) {

        /**
         * model and pivot use fieldOf without a default, so a gear missing either key fails to
         * decode, while axis defaults to "z" and degrees to 360.
         */
        public static final Codec<Gear> CODEC = RecordCodecBuilder.create(i -> i.group(
                ResourceLocation.f_135803_.fieldOf("model").forGetter(Gear::model),
                Codec.FLOAT.listOf().fieldOf("pivot").forGetter(Gear::pivot),
                GateCodecs.optional(Codec.STRING, "axis", "z").forGetter(Gear::axis),
                GateCodecs.optional(Codec.FLOAT, "degrees", 360.0F).forGetter(Gear::degrees)
        ).apply(i, Gear::new));

        /**
         * Tolerates short pivot lists: with pivot [4, 8], index 2 reads 0, giving the pivot (4, 8,
         * 0).
         */
        public float pivot(int index) {
            return index < pivot.size() ? pivot.get(index) : 0.0F;
        }
    }

    /** The portal surface. */
    public record Portal(String style, int color, boolean idle) {

        /**
         * Same values as the codec defaults below.
         */
        public static final Portal DEFAULT = new Portal("swirl", 0xFF9F5FFF, false);

        public static final Codec<Portal> CODEC = RecordCodecBuilder.create(i -> i.group(
                GateCodecs.optional(Codec.STRING, "style", "swirl").forGetter(Portal::style),
                GateCodecs.optional(GateCodecs.COLOR, "color", 0xFF9F5FFF).forGetter(Portal::color),
                GateCodecs.optional(Codec.BOOL, "idle", false).forGetter(Portal::idle)
        ).apply(i, Portal::new));
    }
}
