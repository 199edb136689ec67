// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Attributes {
    protected Attributes() {}
    public static final Attribute f_22276_ = null;
    public static final Attribute f_22278_ = null;
    public static final Attribute f_22279_ = null;
    public static final Attribute f_22281_ = null;
    public static final Attribute f_22284_ = null;
    public static final Attribute f_22285_ = null;
}
