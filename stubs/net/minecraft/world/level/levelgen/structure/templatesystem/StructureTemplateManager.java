// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class StructureTemplateManager {
    protected StructureTemplateManager() {}
}
