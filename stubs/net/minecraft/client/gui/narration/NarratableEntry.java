// Stand-in for Minecraft's net.minecraft.client.gui.narration.NarratableEntry: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.narration;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface NarratableEntry {
}
