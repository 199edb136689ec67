// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: a block's sound set (no sound is played here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType(), f_154678_ = new SoundType();

    private SoundType() {}
}
