// Stand-in for Forge's net.minecraftforge.event.RegisterCommandsEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class RegisterCommandsEvent extends Event {
    protected RegisterCommandsEvent() {}
    public CommandBuildContext getBuildContext() { throw new UnsupportedOperationException(); }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { throw new UnsupportedOperationException(); }
}
