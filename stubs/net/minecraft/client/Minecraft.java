// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client singleton holding the asset resources, the current screen, the local player and level.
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

public class Minecraft {
    private static Minecraft instance;
    private final ResourceManager resources;

    public Minecraft(ResourceManager resources) {
        this.resources = resources;
        instance = this;
    }

    public Font f_91062_;
    public Options f_91066_;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public static Minecraft m_91087_() { return instance; }
    public EntityModelSet m_167973_() { throw new UnsupportedOperationException(); }
    public BlockEntityRenderDispatcher m_167982_() { throw new UnsupportedOperationException(); }
    public TextureManager m_91097_() { throw new UnsupportedOperationException(); }
    public ResourceManager m_91098_() { return resources; }
    public SoundManager m_91106_() { throw new UnsupportedOperationException(); }
    public void m_91152_(Screen screen) { f_91080_ = screen; }
    public ModelManager m_91304_() { throw new UnsupportedOperationException(); }
}
