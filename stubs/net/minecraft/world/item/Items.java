// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod and its data name, plus one block item per vanilla block.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    private Items() {}
    private static final TagKey<Block> PICKAXE = TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("mineable/pickaxe"));
    public static final Item f_41852_ = reg("air", new Item(props(64)));
    public static final Item f_42385_ = reg("iron_pickaxe", new DiggerItem(1.0F, -2.8F, Tiers.IRON, PICKAXE, props(1)));
    public static final Item f_42390_ = reg("diamond_pickaxe", new DiggerItem(1.0F, -2.8F, Tiers.DIAMOND, PICKAXE, props(1)));
    public static final Item f_42393_ = reg("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4F, props(1).m_41486_()));
    public static final Item f_42395_ = reg("netherite_pickaxe", new DiggerItem(1.0F, -2.8F, Tiers.NETHERITE, PICKAXE, props(1).m_41486_()));
    public static final Item f_42469_ = reg("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, 6, 0.0F, 0.0F, props(1)));
    public static final Item f_42473_ = reg("diamond_chestplate", new ArmorItem(EquipmentSlot.CHEST, 8, 2.0F, 0.0F, props(1)));
    public static final Item f_42480_ = reg("netherite_helmet", new ArmorItem(EquipmentSlot.HEAD, 3, 3.0F, 0.1F, props(1).m_41486_()));
    public static final Item f_42729_ = reg("end_crystal", new Item(props(64).m_41497_(Rarity.RARE)));

    static {
        reg("emerald", new Item(props(64)));
        reg("diamond", new Item(props(64)));
        reg("leather_helmet", new ArmorItem(EquipmentSlot.HEAD, 1, 0.0F, 0.0F, props(1)));
        reg("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, 2, 0.0F, 0.0F, props(1)));
        reg("diamond_helmet", new ArmorItem(EquipmentSlot.HEAD, 3, 2.0F, 0.0F, props(1)));
        reg("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, props(1)));
        reg("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4F, props(1)));
        // Bow and crossbow are plain ProjectileWeaponItem subclasses in this stub, not Minecraft's
        // own bow and crossbow classes.
        reg("bow", new ProjectileWeaponItem(props(1)) {});
        reg("crossbow", new ProjectileWeaponItem(props(1)) {});
        reg("shield", new ShieldItem(props(1)));
        reg("trident", new TridentItem(props(1)));
        reg("totem_of_undying", new Item(props(1).m_41497_(Rarity.UNCOMMON)));
        reg("elytra", new Item(props(1).m_41497_(Rarity.UNCOMMON)));
        // In this stub each block outside the four excluded ones gets a plain BlockItem stacking
        // to 64, unlike Minecraft, where some blocks have no item or use their own item class.
        for (Block block : BuiltInRegistries.BLOCK) {
            ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(block);
            if (block != Blocks.f_50016_ && block != Blocks.f_49990_ && block != Blocks.f_49991_ && block != Blocks.f_50083_ && !BuiltInRegistries.ITEM.m_7804_(id))
                reg(id.m_135815_(), new BlockItem(block, props(64)));
        }
    }

    /**
     * No item here gets durability, unlike Minecraft, where tools, armour, shields, tridents and
     * elytra have it.
     */
    private static Item.Properties props(int stackSize) { return new Item.Properties().m_41487_(stackSize); }

    private static Item reg(String id, Item item) { return Registry.m_122961_(BuiltInRegistries.ITEM, id, item); }
}
