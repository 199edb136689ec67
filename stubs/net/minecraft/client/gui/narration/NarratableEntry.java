// Stand-in for Minecraft's net.minecraft.client.gui.narration.NarratableEntry: something the narrator could read (no narration here).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
