// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractButton: the pressable widget base.
package net.minecraft.client.gui.components;

public abstract class AbstractButton extends AbstractWidget {
}
