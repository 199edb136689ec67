// Stand-in for Minecraft's net.minecraft.world.entity.OwnableEntity: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface OwnableEntity {
    default UUID m_21805_() { throw new UnsupportedOperationException(); }
}
