// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class AttributeInstance {
    protected AttributeInstance() {}
    public void m_22125_(AttributeModifier a0) {}
}
