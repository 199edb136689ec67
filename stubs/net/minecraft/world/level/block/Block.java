// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a block type with its state definition, default state and Forge hooks.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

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

    public MutableComponent m_49954_() { return Component.m_237115_(m_7705_()); }

    @Override public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !f_60439_.canOcclude && !f_60439_.liquid; }
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) { return f_60439_.explosionResistance; }
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) { return true; }
    public boolean canDropFromExplosion(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) { return true; }
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {}
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {}

    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.m_7981_(this) + "}"; }
}
