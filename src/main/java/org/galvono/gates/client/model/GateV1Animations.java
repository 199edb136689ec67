package org.galvono.gates.client.model;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/** Keyframed clips for {@link GateV1Model}: the doors swinging open, and a knock on them. */
public final class GateV1Animations {
    private GateV1Animations() {}

    /** Over 2 s the right door swings 90 degrees one way about its hinge and the left door the other. */
    public static final AnimationDefinition OPENING = AnimationDefinition.Builder.m_232275_(2.0f)
            .m_232279_("right_door", swing(-90f))
            .m_232279_("left_door", swing(90f))
            .m_232282_();

    /** A short knock: both doors shudder a few degrees and settle back within half a second. */
    public static final AnimationDefinition BANGING = AnimationDefinition.Builder.m_232275_(0.5f)
            .m_232279_("right_door", knock(-4f))
            .m_232279_("left_door", knock(4f))
            .m_232279_("gates", knock(1f))
            .m_232282_();

    private static AnimationChannel swing(float yaw) {
        return new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2f, KeyframeAnimations.m_253186_(0f, yaw, 0f), AnimationChannel.Interpolations.f_232229_));
    }

    private static AnimationChannel knock(float yaw) {
        return new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1f, KeyframeAnimations.m_253186_(0f, yaw, 0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(0f, -yaw / 2f, 0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_));
    }
}
