// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeModifier: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class AttributeModifier {
    public AttributeModifier(UUID a0, String a1, double a2, AttributeModifier.Operation a3) {}
    protected AttributeModifier() {}
    public AttributeModifier.Operation m_22217_() { throw new UnsupportedOperationException(); }
    public double m_22218_() { throw new UnsupportedOperationException(); }
    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL;
    }
}
