// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: render types as plain named values (a name and an optional texture).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private static final RenderType END_PORTAL = of("end_portal", null);

    protected RenderType(String name) { super(name); }

    private static RenderType of(String name, ResourceLocation texture) {
        return new RenderType(texture == null ? name : name + "[" + texture + "]") {};
    }

    public static RenderType m_110458_(ResourceLocation texture) { return of("entity_cutout_no_cull", texture); }

    public static RenderType m_110488_(ResourceLocation texture) { return of("eyes", texture); }

    public static RenderType m_234338_(ResourceLocation texture) { return of("entity_translucent_emissive", texture); }

    /**
     * The u and v offsets are dropped here; in Minecraft they scroll the swirl's texture.
     */
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) { return of("energy_swirl", texture); }

    public static RenderType m_173239_() { return END_PORTAL; }
}
