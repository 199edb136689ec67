// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: a loot table's JSON (pools, rolls, item entries); rolling comes later.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(new JsonObject());
    private final JsonObject json;

    public LootTable(JsonObject json) { this.json = json; }

    public List<ItemStack> m_287195_(LootParams params) { throw new UnsupportedOperationException(); }
}
