/*
 * Turns a gate type's visual settings and a per-frame Pose into drawn geometry. render picks the
 * normal or exhausted tint and turns the gate to its facing about the block centre. It then either
 * poses and draws an animated model, with an optional glow pass, or falls back to baked models
 * with moving doors and gears. Last comes the portal, which is skipped when dark or nearly zero.
 * Every transform pushed here is popped in the same method, so callers get their stack back
 * unchanged.
 */
package org.galvono.gates.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraftforge.client.model.data.ModelData;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.galvono.gates.client.model.AnimatedGateModel;
import org.galvono.gates.client.model.GateModels;
import org.galvono.gates.gate.GateType;
import org.galvono.gates.gate.GateVisual;

/**
 * Shared visual semantics for gate rendering — the one place that turns
 * "a gate's state" into pixels. Physical blocks and inventory items pass
 * a {@link Pose}; types choose everything else through {@link GateVisual}.
 */
public final class GateVisualRenderer
{
    /**
     * Texture used by both portal layers, the body and the scrolling glow.
     */
    public static final ResourceLocation PORTAL_TEXTURE =
            new ResourceLocation("gates", "textures/misc/portal_swirl.png");

    /**
     * What to draw this frame.
     * @param doorOpen 0 closed … 1 open (also drives the gears)
     * @param dark     the well is exhausted: use the exhausted tint and
     *                 skip the glow and the portal
     */
    public record Pose(float doorOpen, AnimationState bang, float age, float portal, boolean dark) {}

    private GateVisualRenderer() { }

    public static void render(GateType type, Pose pose, Direction facing,
                              PoseStack ps, MultiBufferSource buffers, int light, int overlay)
    {
        GateVisual v = type.visual();
        // Tint is packed 0xRRGGBB and any higher bits are ignored. For example, 0xFF8040 gives r
        // 1.0, g about 0.502 and b about 0.251.
        int tint = pose.dark() ? v.exhaustedTint() : v.tint();
        float r = ((tint >> 16) & 0xFF) / 255.0F;
        float g = ((tint >> 8) & 0xFF) / 255.0F;
        float b = (tint & 0xFF) / 255.0F;

        ps.m_85836_();
        ps.m_85837_(0.5, 0.0, 0.5);
        // Turns about the vertical axis through the block centre by 180 minus the facing's angle.
        // A facing angle of 0 gives a 180° turn.
        ps.m_252781_(Axis.f_252436_.m_252977_(180.0F - facing.m_122435_()));

        // Null means the model id has no animated model, so the baked fallback draws it.
        AnimatedGateModel animated = GateModels.animated(v.model());
        if (animated != null)
        {
            // Animated models are drawn lifted by 1.5 and flipped on x and y.
            ps.m_85836_();
            // The 1.5 lift matches the 24-unit frame offset in the animated mesh (24 / 16 = 1.5).
            // The negative scale turns the mesh's downward y and mirrored x into block space.
            ps.m_85837_(0.0, 1.5, 0.0);
            ps.m_85841_(-1.0F, -1.0F, 1.0F);
            // One model instance may serve many gates, so each draw poses it again from this
            // gate's own Pose before rendering.
            animated.pose(pose.doorOpen(), pose.bang(), pose.age());
            ResourceLocation texture = v.texture()
                    .orElse(GateVisual.DEFAULT_TEXTURE);
            animated.renderGate(ps, buffers.m_6299_(RenderType.m_110458_(texture)),
                    light, overlay, r, g, b, 1.0f);
            // Self-lit glow: a second full-bright pass in the emissive type;
            // skipped when the gate is dark.
            if (v.glowTexture().isPresent() && !pose.dark())
            {
                // Full-bright light, no overlay and white colour, so the glow texture is drawn
                // untinted and unaffected by the world's light.
                animated.renderGate(ps,
                        buffers.m_6299_(RenderType
                                .m_110488_(v.glowTexture().get())),
                        15728880, OverlayTexture.f_118083_,
                        1.0f, 1.0f, 1.0f, 1.0f);
            }
            ps.m_85849_();
        }
        else
        {
            renderBlockModel(v, pose, ps, buffers, light, overlay, r, g, b);
        }

        // The 0.01 cutoff skips portals that are closed or nearly closed, such as the strength of
        // 0 passed for items.
        if (pose.portal() > 0.01F && !pose.dark()) renderPortal(v.portal(), pose, ps, buffers);

        ps.m_85849_();
    }

    /** Fallback path: tinted baked models with doors and gears. */
    private static void renderBlockModel(GateVisual v, Pose pose, PoseStack ps,
                                         MultiBufferSource buffers, int light, int overlay,
                                         float r, float g, float b)
    {
        // Moves back by half a block on x and z so corner-origin baked models line up with the
        // rotation centre set in render, and up by one block.
        ps.m_85836_();
        ps.m_85837_(-0.5, 1.0, -0.5);
        VertexConsumer consumer = buffers.m_6299_(RenderType
                .m_110458_(TextureAtlas.f_118259_));

        // The main model, doors and gears all draw into this one atlas consumer with the same
        // tint.
        renderBaked(v.model(), ps, consumer, light, overlay, r, g, b);

        v.doors().ifPresent(doors ->
        {
            float open = pose.doorOpen();
            // Each door gets its own push and pop so its transform never reaches the other door or
            // the gears. Either door may be absent.
            doors.left().ifPresent(id -> { ps.m_85836_(); doorTransform(ps, doors, open, true); renderBaked(id, ps, consumer, light, overlay, r, g, b); ps.m_85849_(); });
            doors.right().ifPresent(id -> { ps.m_85836_(); doorTransform(ps, doors, open, false); renderBaked(id, ps, consumer, light, overlay, r, g, b); ps.m_85849_(); });
        });

        for (GateVisual.Gear gear : v.gears())
        {
            // Gear rotation scales with the door opening. For example, 90 degrees at an opening of
            // 0.5 gives 45.
            float angle = gear.degrees() * pose.doorOpen();
            // Pivots are in sixteenths of a block. Translating to the pivot, rotating, then
            // translating back turns the gear about that point.
            float px = gear.pivot(0) / 16.0F, py = gear.pivot(1) / 16.0F, pz = gear.pivot(2) / 16.0F;
            ps.m_85836_();
            ps.m_252880_(px, py, pz);
            // "x" and "y" pick those axes; any other string rotates about z.
            Quaternionf q = switch (gear.axis())
            {
                case "x" -> Axis.f_252529_.m_252977_(angle);
                case "y" -> Axis.f_252436_.m_252977_(angle);
                default -> Axis.f_252403_.m_252977_(angle);
            };
            ps.m_252781_(q);
            ps.m_252880_(-px, -py, -pz);
            renderBaked(gear.model(), ps, consumer, light, overlay, r, g, b);
            ps.m_85849_();
        }
        ps.m_85849_();
    }

    /**
     * Transforms one door for an opening from 0 to 1. "slide" moves left doors toward negative x
     * and right doors toward positive x by distance/16 × open, so distance 8 at 0.5 moves 0.25
     * block. "lift" raises both doors the same way. "retract" squeezes x about the hinge down to
     * 8% at full open (1 − 0.92). Any other motion swings about a vertical axis at (hinge, z 0.5),
     * left doors by +angle × open and right doors by −angle × open.
     */
    private static void doorTransform(PoseStack ps, GateVisual.Doors doors, float open, boolean left)
    {
        switch (doors.motion())
        {
            case "slide" -> ps.m_85837_((left ? -1 : 1) * doors.distance() / 16.0 * open, 0, 0);
            case "lift" -> ps.m_85837_(0, doors.distance() / 16.0 * open, 0);
            case "retract" -> // squeeze the door flat against its hinge wall
            {
                float hinge = (left ? doors.leftHinge() : doors.rightHinge()) / 16.0F;
                ps.m_252880_(hinge, 0, 0);
                ps.m_85841_(1.0F - 0.92F * open, 1.0F, 1.0F);
                ps.m_252880_(-hinge, 0, 0);
            }
            default -> // swing
            {
                float hinge = (left ? doors.leftHinge() : doors.rightHinge()) / 16.0F;
                ps.m_85837_(hinge, 0, 0.5);
                ps.m_252781_(Axis.f_252436_.m_252977_((left ? 1 : -1) * doors.angle() * open));
                ps.m_85837_(-hinge, 0, -0.5);
            }
        }
    }

    /**
     * Fetches the baked model by id and emits its quads for the face-less list and each of the six
     * faces. The random source is reseeded to 42 before each list, so models whose quads depend on
     * randomness come out the same every frame.
     */
    private static void renderBaked(ResourceLocation id, PoseStack ps, VertexConsumer consumer,
                                    int light, int overlay, float r, float g, float b)
    {
        BakedModel model =
                Minecraft.m_91087_().m_91304_().getModel(id);
        PoseStack.Pose last = ps.m_85850_();
        for (Direction side : SIDES)
        {
            RANDOM.m_188584_(42L);
            for (BakedQuad quad
                    : model.getQuads(null, side, RANDOM,
                            ModelData.EMPTY, null))
            {
                consumer.m_85987_(last, quad, r, g, b, light, overlay);
            }
        }
    }

    /**
     * The null entry asks for quads not tied to any face.
     */
    private static final Direction[] SIDES = {null, Direction.DOWN, Direction.UP,
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
    private static final RandomSource RANDOM = RandomSource.m_216327_();

    /**
     * "none" draws nothing. "end" draws a bare quad in the end-portal render type, and only when
     * the strength is 0.5 or more. Any other style draws the tinted swirl: a body whose alpha is
     * 0.85 × strength, and a glow whose colour is scaled by 0.3 × strength at full alpha.
     */
    private static void renderPortal(GateVisual.Portal portal, Pose pose, PoseStack ps, MultiBufferSource buffers)
    {
        String style = portal.style();
        if (style.equals("none")) return;

        // Portal quad: 2.75 wide, 3 tall, just in front of the centre plane.
        float x0 = -1.375f, x1 = 1.375f, y0 = 0.0f, y1 = 3.0f, z = 0.14f;
        // This matrix already includes the facing turn from render, so the quad turns with the
        // gate.
        Matrix4f m = ps.m_85850_().m_252922_();

        if (style.equals("end"))
        {
            if (pose.portal() < 0.5F) return; // end portal only shows from half open
            VertexConsumer c = buffers.m_6299_(RenderType.m_173239_());
            quadPos(c, m, x0, y0, x1, y1, z);
            return;
        }

        int color = portal.color();
        float s = pose.portal();
        float r = ((color >> 16) & 0xFF) / 255.0F, g = ((color >> 8) & 0xFF) / 255.0F, b = (color & 0xFF) / 255.0F;
        Matrix3f n = ps.m_85850_().m_252943_();
        float t = pose.age();

        // swirl body plus a dimmer scrolling energy-swirl layer
        VertexConsumer body = buffers.m_6299_(RenderType.m_234338_(PORTAL_TEXTURE));
        // Body UVs drift by 0.004 and 0.0025 per tick of age, with 1.6 texture widths across the
        // quad.
        quadEntity(body, m, n, x0, y0, x1, y1, z, r, g, b, 0.85F * s, t * 0.004F, t * 0.0025F, 1.6F);

        // Scroll offsets wrap at 1, so large ages still give offsets between 0 and 1 (or slightly
        // below 0 if the age is negative).
        VertexConsumer glow = buffers.m_6299_(RenderType.m_110436_(
                PORTAL_TEXTURE, (t * 0.006F) % 1.0F, (t * 0.004F) % 1.0F));
        float k = 0.3F * s;
        // The glow sits 0.01 closer to the centre plane than the body and tiles at 2.2, with its
        // strength carried in the colour.
        quadEntity(glow, m, n, x0, y0, x1, y1, z - 0.01F, r * k, g * k, b * k, 1.0F, 0, 0, 2.2F);
    }

    /**
     * Emits the rectangle twice, the second time in reverse winding, so it shows from both sides.
     */
    private static void quadPos(VertexConsumer c, Matrix4f m, float x0, float y0, float x1, float y1, float z)
    {
        c.m_252986_(m, x0, y0, z).m_5752_(); c.m_252986_(m, x1, y0, z).m_5752_();
        c.m_252986_(m, x1, y1, z).m_5752_(); c.m_252986_(m, x0, y1, z).m_5752_();
        c.m_252986_(m, x0, y1, z).m_5752_(); c.m_252986_(m, x1, y1, z).m_5752_();
        c.m_252986_(m, x1, y0, z).m_5752_(); c.m_252986_(m, x0, y0, z).m_5752_();
    }

    private static void quadEntity(VertexConsumer c, Matrix4f m, Matrix3f n, float x0, float y0, float x1,
                                   float y1, float z, float r, float g, float b, float a, float du, float dv, float scale)
    {
        // v covers scale × height / width, keeping texels square. With scale 1.6 on the 2.75 by 3
        // quad, v spans about 1.745.
        float u0 = du, v0 = dv, u1 = du + scale, v1 = dv + scale * (y1 - y0) / (x1 - x0);
        // Bottom corners take v1 and top corners take v0, so v grows downward on screen.
        vertex(c, m, n, x0, y0, z, r, g, b, a, u0, v1);
        vertex(c, m, n, x1, y0, z, r, g, b, a, u1, v1);
        vertex(c, m, n, x1, y1, z, r, g, b, a, u1, v0);
        vertex(c, m, n, x0, y1, z, r, g, b, a, u0, v0);
    }

    private static void vertex(VertexConsumer c, Matrix4f m, Matrix3f n, float x, float y, float z,
                               float r, float g, float b, float a, float u, float v)
    {
        // Every vertex gets full-bright light, no overlay, and the normal (0, 0, -1) carried
        // through the normal matrix.
        c.m_252986_(m, x, y, z).m_85950_(r, g, b, a).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880).m_252939_(n, 0, 0, -1).m_5752_();
    }
}
