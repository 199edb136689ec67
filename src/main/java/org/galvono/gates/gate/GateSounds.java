/*
 * Holds seven optional sound ids for a gate, decoded from JSON by CODEC with every key optional,
 * and resolves each to a SoundEvent when asked. Each *Or method passes its field and a built-in
 * SoundEvents constant to sound, so a missing key yields the built-in sound. DEFAULT leaves every
 * field empty and so resolves to the built-ins throughout.
 */
package org.galvono.gates.gate;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * Gate sound-design overrides: every field is an optional {@link SoundEvent} id, falling
 * back to the built-in sound when absent.
 */
public record GateSounds(
        Optional<ResourceLocation> ambient,
        Optional<ResourceLocation> open,
        Optional<ResourceLocation> close,
        Optional<ResourceLocation> bang,
        Optional<ResourceLocation> waveStart,
        Optional<ResourceLocation> stageClear,
        Optional<ResourceLocation> waveClear) {

    public static final GateSounds DEFAULT = new GateSounds(
            Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(),
            Optional.empty(), Optional.empty(), Optional.empty());

    /**
     * JSON keys are snake_case (wave_start, stage_clear, wave_clear) while the components are
     * camelCase; renaming either side changes what existing files decode to.
     */
    public static final Codec<GateSounds> CODEC = RecordCodecBuilder.create(i -> i.group(
            GateCodecs.optional(ResourceLocation.f_135803_, "ambient").forGetter(GateSounds::ambient),
            GateCodecs.optional(ResourceLocation.f_135803_, "open").forGetter(GateSounds::open),
            GateCodecs.optional(ResourceLocation.f_135803_, "close").forGetter(GateSounds::close),
            GateCodecs.optional(ResourceLocation.f_135803_, "bang").forGetter(GateSounds::bang),
            GateCodecs.optional(ResourceLocation.f_135803_, "wave_start").forGetter(GateSounds::waveStart),
            GateCodecs.optional(ResourceLocation.f_135803_, "stage_clear").forGetter(GateSounds::stageClear),
            GateCodecs.optional(ResourceLocation.f_135803_, "wave_clear").forGetter(GateSounds::waveClear)
    ).apply(i, GateSounds::new));

    // Each resolver returns the authored sound, or the built-in default.
    public SoundEvent ambientOr() {
        // Two fallbacks, ambient and wave start, pass through m_203334_ on their constant while
        // the others are used directly; a changed fallback must keep the form that matches its
        // constant.
        return sound(ambient, SoundEvents.f_11689_.m_203334_());
    }

    public SoundEvent openOr() {
        return sound(open, SoundEvents.f_12627_);
    }

    public SoundEvent closeOr() {
        return sound(close, SoundEvents.f_12626_);
    }

    public SoundEvent bangOr() {
        return sound(bang, SoundEvents.f_12599_);
    }

    public SoundEvent waveStartOr() {
        return sound(waveStart, SoundEvents.f_12355_.m_203334_());
    }

    public SoundEvent stageClearOr() {
        return sound(stageClear, SoundEvents.f_12275_);
    }

    public SoundEvent waveClearOr() {
        return sound(waveClear, SoundEvents.f_12496_);
    }

    private static SoundEvent sound(Optional<ResourceLocation> id, SoundEvent fallback) {
        // Only an absent id falls back; a present id is always passed to SoundEvent::m_262824_,
        // whatever it names.
        return id.map(SoundEvent::m_262824_).orElse(fallback);
    }
}
