// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Attribute {
    protected Attribute() {}
    public double m_22082_() { throw new UnsupportedOperationException(); }
    public String m_22087_() { throw new UnsupportedOperationException(); }
}
