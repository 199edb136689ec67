// Stand-in for Minecraft's net.minecraft.client.model.EntityModel: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class EntityModel<T extends Entity> extends Model {
    protected EntityModel() {}
    public void m_6973_(T a0, float a1, float a2, float a3, float a4, float a5) {}
}
