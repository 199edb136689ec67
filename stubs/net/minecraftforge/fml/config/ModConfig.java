// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml.config;

import com.mojang.datafixers.types.Type;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ModConfig {
    protected ModConfig() {}
    public enum Type {
        COMMON;
    }
}
