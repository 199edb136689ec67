// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem: a tiered tool that mines one block tag, up to its tier's level.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private static final String[] NEEDS = {"needs_stone_tool", "needs_iron_tool", "needs_diamond_tool"};
    private final TagKey<Block> blocks;

    public DiggerItem(float damage, float speed, Tiers tier, TagKey<Block> blocks, Item.Properties properties) {
        super(tier, damage, speed, properties);
        this.blocks = blocks;
    }

    @Override public boolean m_8096_(BlockState state) {
        if (!state.m_204336_(blocks)) return false;
        for (int level = m_43314_().m_6604_() + 1; level <= NEEDS.length; level++) {
            if (state.m_204336_(TagKey.m_203882_(Registries.BLOCK, new ResourceLocation(NEEDS[level - 1])))) return false;
        }
        return true;
    }

    @Override public float m_8102_(ItemStack stack, BlockState state) { return state.m_204336_(blocks) ? m_43314_().m_6624_() : 1.0F; }
}
