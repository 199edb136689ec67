// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class AttributeSupplier {
    protected AttributeSupplier() {}
    public double m_22253_(Attribute a0) { throw new UnsupportedOperationException(); }
    public boolean m_22258_(Attribute a0) { throw new UnsupportedOperationException(); }
}
