// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class BlockEntityRenderDispatcher {
    protected BlockEntityRenderDispatcher() {}
}
