// Stand-in for Minecraft's net.minecraft.client.animation.AnimationDefinition: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.animation;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class AnimationDefinition {
    protected AnimationDefinition() {}
    public float f_232255_() { throw new UnsupportedOperationException(); }
    public static class Builder {
        protected Builder() {}
        public static AnimationDefinition.Builder m_232275_(float a0) { throw new UnsupportedOperationException(); }
        public AnimationDefinition.Builder m_232279_(String a0, AnimationChannel a1) { throw new UnsupportedOperationException(); }
        public AnimationDefinition m_232282_() { throw new UnsupportedOperationException(); }
    }
}
