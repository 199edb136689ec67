// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client singleton: asset resources, font, options, the current screen, the local player and level, and the client tick that renders one frame.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    /**
     * The GUI size is fixed here, while Minecraft takes it from the window's scaled size.
     */
    private static final int WIDTH = 640, HEIGHT = 360;
    private static Minecraft instance;
    private final ResourceManager resources;
    private final SoundManager sounds = new SoundManager();
    private final TextureManager textures = new TextureManager();
    private final BlockEntityRenderDispatcher blockEntityRenderer = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ModelManager modelManager = new ModelManager();
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public GuiGraphics lastFrame = new GuiGraphics();

    public Minecraft(ResourceManager resources) {
        this.resources = resources;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public void join(ServerLevel level, ServerPlayer player) {
        f_91073_ = new ClientLevel(level);
        f_91074_ = new LocalPlayer(f_91073_, player);
    }

    /**
     * Unlike Minecraft, the old screen gets no removed() call, and a null screen is simply cleared
     * rather than replaced by a title or death screen.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }

    /**
     * Each tick also renders a frame here, with the mouse at -1,-1 and partial tick 0, while
     * Minecraft renders apart from ticks and with the real cursor.
     */
    public void tick() {
        if (f_91073_ != null) f_91073_.tick();
        if (f_91080_ != null) f_91080_.m_86600_();
        render();
    }

    public void render() {
        GameRenderer.renderFrame(this);
        GuiGraphics g = new GuiGraphics();
        if (f_91080_ != null) f_91080_.m_88315_(g, -1, -1, 0);
        lastFrame = g;
    }

    public EntityModelSet m_167973_() { return entityModels; }
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderer; }
    public TextureManager m_91097_() { return textures; }
    public ResourceManager m_91098_() { return resources; }
    public SoundManager m_91106_() { return sounds; }
    public ModelManager m_91304_() { return modelManager; }
}
