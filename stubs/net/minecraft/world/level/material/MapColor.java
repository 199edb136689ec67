// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor: a block's colour on maps (no maps here).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283927_ = new MapColor();

    private MapColor() {}
}
