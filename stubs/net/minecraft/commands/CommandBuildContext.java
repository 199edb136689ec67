// Stand-in for Minecraft's net.minecraft.commands.CommandBuildContext: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface CommandBuildContext {
}
