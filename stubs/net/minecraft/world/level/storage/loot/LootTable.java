// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: rolls a JSON loot table (pools, rolls and bonus rolls, weighted item/empty/table entries, random_chance, set_count).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(new JsonObject());
    private final JsonObject json;

    public LootTable(JsonObject json) { this.json = json; }

    public List<ItemStack> m_287195_(LootParams params) { return getRandomItems(params, params.getLevel().m_213780_()); }

    public List<ItemStack> getRandomItems(LootParams params, long seed) { return getRandomItems(params, seed == 0 ? params.getLevel().m_213780_() : RandomSource.m_216335_(seed)); }

    private List<ItemStack> getRandomItems(LootParams params, RandomSource random) {
        List<ItemStack> out = new ArrayList<>();
        for (JsonElement p : array(json, "pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!passes(pool, random)) continue;
            int rolls = (int) number(pool.get("rolls"), random) + (int) Math.floor(number(pool.get("bonus_rolls"), random) * params.getLuck());
            for (int i = 0; i < rolls; i++) {
                List<JsonObject> entries = new ArrayList<>();
                int total = 0;
                for (JsonElement e : array(pool, "entries")) {
                    JsonObject entry = e.getAsJsonObject();
                    if (passes(entry, random) && weight(entry, params) > 0) {
                        entries.add(entry);
                        total += weight(entry, params);
                    }
                }
                if (total == 0) continue;
                int pick = random.m_188503_(total);
                for (JsonObject entry : entries) {
                    if ((pick -= weight(entry, params)) < 0) {
                        roll(entry, params, random, out);
                        break;
                    }
                }
            }
        }
        return out;
    }

    private static void roll(JsonObject entry, LootParams params, RandomSource random, List<ItemStack> out) {
        // Only item and loot_table entries give items here; tag, alternatives, group and sequence
        // entries yield nothing, whereas Minecraft expands them.
        String type = entry.has("type") ? entry.get("type").getAsString().replace("minecraft:", "") : "item";
        if (type.equals("loot_table")) {
            out.addAll(params.getLevel().m_7654_().m_278653_().m_278676_(new ResourceLocation(entry.get("name").getAsString())).getRandomItems(params, random));
        } else if (type.equals("item")) {
            Item item = BuiltInRegistries.ITEM.m_7745_(new ResourceLocation(entry.get("name").getAsString()));
            int count = 1;
            for (JsonElement f : array(entry, "functions")) {
                JsonObject function = f.getAsJsonObject();
                // Only set_count is applied; every other item function is ignored here, and pool-
                // and table-level functions are never run, unlike Minecraft.
                if (function.get("function").getAsString().replace("minecraft:", "").equals("set_count") && passes(function, random)) {
                    int value = (int) Math.floor(number(function.get("count"), random));
                    count = function.has("add") && function.get("add").getAsBoolean() ? count + value : value;
                }
            }
            for (int max = item.m_41459_(); count > 0; count -= max) {
                ItemStack stack = new ItemStack(item, Math.min(count, max));
                if (!stack.m_41619_()) out.add(stack);
            }
        }
    }

    private static int weight(JsonObject entry, LootParams params) {
        int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
        return Math.max(0, (int) Math.floor(weight + (entry.has("quality") ? entry.get("quality").getAsInt() : 0) * params.getLuck()));
    }

    private static boolean passes(JsonObject owner, RandomSource random) {
        for (JsonElement c : array(owner, "conditions")) {
            JsonObject condition = c.getAsJsonObject();
            // Only random_chance can fail; any other condition passes here, whereas Minecraft
            // evaluates it.
            if (condition.get("condition").getAsString().replace("minecraft:", "").equals("random_chance")
                    && random.m_188501_() >= condition.get("chance").getAsFloat()) return false;
        }
        return true;
    }

    private static float number(JsonElement value, RandomSource random) {
        if (value == null) return 0;
        if (value.isJsonPrimitive()) return value.getAsFloat();
        JsonObject provider = value.getAsJsonObject();
        if (provider.has("value")) return provider.get("value").getAsFloat();
        // Objects without value are read as whole-number uniform ranges, so a binomial provider
        // gives zero here; Minecraft draws n trials of chance p.
        int min = (int) Math.floor(number(provider.get("min"), random)), max = (int) Math.floor(number(provider.get("max"), random));
        return max <= min ? min : min + random.m_188503_(max - min + 1);
    }

    private static JsonArray array(JsonObject owner, String key) { return owner.has(key) ? owner.getAsJsonArray(key) : new JsonArray(); }
}
