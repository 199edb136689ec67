// Stand-in for Forge's net.minecraftforge.fml.util.thread.EffectiveSide: the side the host says is running (one thread here).
package net.minecraftforge.fml.util.thread;

import net.minecraftforge.fml.LogicalSide;

public class EffectiveSide {
    private static LogicalSide side = LogicalSide.SERVER;

    public static LogicalSide get() { return side; }

    public static void set(LogicalSide running) { side = running; }
}
