// Stand-in for Mojang's com.mojang.blaze3d.platform.Lighting: the GUI and 3D light setups, no-ops without a renderer.
package com.mojang.blaze3d.platform;

public class Lighting {
    private Lighting() {}

    public static void m_166384_() {}

    public static void m_84931_() {}
}
