// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a block type with its state definition, default state, Forge hooks and drops from its blocks/<id> loot table.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Block type whose constructor builds the state definition from m_7926_, so subclasses add
 * properties there and set their default state afterwards. Forge hooks give fixed defaults.
 */
public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.m_61101_(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void m_49959_(BlockState state) { defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    public String m_7705_() {
        ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(this);
        return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    @Override public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !f_60439_.canOcclude && !f_60439_.liquid; }
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) { return f_60439_.explosionResistance; }
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) { return true; }
    public boolean canDropFromExplosion(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) { return true; }
    /**
     * Only sets air; the game's hook also calls the block's wasExploded.
     */
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) { level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    /**
     * Only drops loot; the game also records stats and adds exhaustion.
     */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) { m_49881_(state, level, pos, blockEntity, player, tool); }

    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
        Block block = state.m_60734_();
        if (block.f_60439_.noLootTable) return List.of();
        ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(block);
        LootTable table = level.m_7654_().m_278653_().m_278676_(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()));
        // Only the origin reaches the loot table; the tool, breaker and block entity arguments are
        // ignored.
        return table.m_287195_(new LootParams.Builder(level).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos)).m_287235_(LootContextParamSets.f_81421_));
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
        if (level instanceof ServerLevel server) for (ItemStack stack : m_49874_(state, server, pos, blockEntity, breaker, tool)) m_49840_(level, pos, stack);
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) return;
        // The game's doTileDrops check and pickup delay are absent, and the drop sits at a fixed
        // quarter block up.
        double x = pos.m_123341_() + 0.25 + level.f_46441_.m_188500_() * 0.5, z = pos.m_123343_() + 0.25 + level.f_46441_.m_188500_() * 0.5;
        level.m_7967_(new ItemEntity(level, x, pos.m_123342_() + 0.25, z, stack));
    }

    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.m_7981_(this) + "}"; }
}
