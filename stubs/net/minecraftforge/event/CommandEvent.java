// Stand-in for Forge's net.minecraftforge.event.CommandEvent: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.event;

import com.mojang.brigadier.ParseResults;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class CommandEvent extends Event {
    protected CommandEvent() {}
    public ParseResults<CommandSourceStack> getParseResults() { throw new UnsupportedOperationException(); }
}
