// Stand-in for Minecraft's net.minecraft.client.gui.screens.ConfirmScreen: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ConfirmScreen extends Screen {
    public ConfirmScreen(BooleanConsumer a0, Component a1, Component a2) {}
    protected ConfirmScreen() {}
}
