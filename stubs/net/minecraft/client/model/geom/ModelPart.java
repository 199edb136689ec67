// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ModelPart {
    protected ModelPart() {}
    public Stream<ModelPart> m_171331_() { throw new UnsupportedOperationException(); }
    public void m_233569_() {}
}
