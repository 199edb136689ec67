// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.BakedQuad: one baked face, its four corner positions (x, y, z per corner) and its facing.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;

public class BakedQuad {
    protected final float[] f_111294_;
    protected final Direction f_111296_;

    public BakedQuad(float[] corners, Direction direction) {
        f_111294_ = corners;
        f_111296_ = direction;
    }

    public Direction m_111306_() { return f_111296_; }
}
