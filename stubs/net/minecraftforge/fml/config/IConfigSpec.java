// Stand-in for Forge's net.minecraftforge.fml.config.IConfigSpec: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml.config;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
