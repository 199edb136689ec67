// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
    protected FMLCommonSetupEvent() {}
}
