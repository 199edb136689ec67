// Stand-in for Minecraft's net.minecraft.client.gui.narration.NarrationElementOutput: where narration would be written (no narration here).
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
