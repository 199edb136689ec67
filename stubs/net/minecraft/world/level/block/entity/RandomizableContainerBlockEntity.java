// Stand-in for Minecraft's net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity: a container block entity that keeps a loot table and its seed and rolls them into its items the first time they are reached.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public abstract class RandomizableContainerBlockEntity extends BlockEntity {
    private final List<ItemStack> items = new ArrayList<>();
    private ResourceLocation lootTable;
    private long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void m_59626_(ResourceLocation lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    public List<ItemStack> items() {
        if (lootTable != null && f_58857_ instanceof ServerLevel level) {
            LootParams params = new LootParams.Builder(level).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_)).m_287235_(LootContextParamSets.f_81411_);
            // Loot is appended in roll order to a list with no size limit, while Minecraft's
            // container puts it in random empty slots of a fixed-size inventory.
            items.addAll(level.m_7654_().m_278653_().m_278676_(lootTable).getRandomItems(params, lootTableSeed));
            lootTable = null;
        }
        return items;
    }
}
