// Stand-in for Forge's net.minecraftforge.common.Tags: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.common;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Tags {
    protected Tags() {}
    public static class EntityTypes {
        protected EntityTypes() {}
        public static final TagKey<EntityType<?>> BOSSES = null;
    }
}
