// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity;

import com.mojang.datafixers.types.Type;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public enum EquipmentSlot {
    HEAD;
    public static EquipmentSlot m_20747_(String a0) { throw new UnsupportedOperationException(); }
    public EquipmentSlot.Type m_20743_() { throw new UnsupportedOperationException(); }
    public String m_20751_() { throw new UnsupportedOperationException(); }
    public enum Type {
        ARMOR;
    }
}
