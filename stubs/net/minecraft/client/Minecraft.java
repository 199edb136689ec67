// Stand-in for Minecraft's net.minecraft.client.Minecraft: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Minecraft {
    protected Minecraft() {}
    public Font f_91062_;
    public Options f_91066_;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public static Minecraft m_91087_() { throw new UnsupportedOperationException(); }
    public EntityModelSet m_167973_() { throw new UnsupportedOperationException(); }
    public BlockEntityRenderDispatcher m_167982_() { throw new UnsupportedOperationException(); }
    public TextureManager m_91097_() { throw new UnsupportedOperationException(); }
    public ResourceManager m_91098_() { throw new UnsupportedOperationException(); }
    public SoundManager m_91106_() { throw new UnsupportedOperationException(); }
    public void m_91152_(Screen a0) {}
    public ModelManager m_91304_() { throw new UnsupportedOperationException(); }
}
