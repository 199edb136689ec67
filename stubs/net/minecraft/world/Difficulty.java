// Stand-in for Minecraft's net.minecraft.world.Difficulty: the world's difficulty levels.
package net.minecraft.world;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public enum Difficulty implements StringRepresentable {
    PEACEFUL, EASY, NORMAL, HARD;

    @Override
    public String m_7912_() { return name().toLowerCase(Locale.ROOT); }
}
