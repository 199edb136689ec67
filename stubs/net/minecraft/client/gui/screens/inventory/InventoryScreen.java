// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.InventoryScreen: only its entity-in-a-box drawing, which draws nothing here.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen extends Screen {
    private InventoryScreen() { super(Component.m_237119_()); }

    public static void m_274545_(GuiGraphics graphics, int x, int y, int scale, float lookX, float lookY, LivingEntity entity) {}
}
