// Stand-in for Minecraft's net.minecraft.client.gui.components.Renderable: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.components;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface Renderable {
}
