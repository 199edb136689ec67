// Stand-in for Minecraft's net.minecraft.client.gui.narration.NarrationSupplier: something that narrates.
package net.minecraft.client.gui.narration;

public interface NarrationSupplier {
}
