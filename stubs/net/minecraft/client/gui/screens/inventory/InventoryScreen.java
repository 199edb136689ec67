// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.InventoryScreen: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.LivingEntity;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class InventoryScreen extends Screen {
    protected InventoryScreen() {}
    public static void m_274545_(GuiGraphics a0, int a1, int a2, int a3, float a4, float a5, LivingEntity a6) {}
}
