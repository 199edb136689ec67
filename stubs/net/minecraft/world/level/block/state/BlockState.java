// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: one shared instance per block and property values.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> table;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
        this.owner = owner;
        this.values = values;
        this.table = table;
    }

    public Block m_60734_() { return owner; }

    public boolean m_60713_(Block block) { return owner == block; }

    public boolean m_204336_(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.m_263177_(owner).m_203656_(tag); }

    public boolean m_60795_() { return owner.f_60439_.isAir; }

    public boolean m_247087_() { return owner.f_60439_.replaceable; }

    /**
     * Ignores the held item, while Minecraft refuses replacement when the held item is this
     * block's own item.
     */
    public boolean m_60629_(BlockPlaceContext context) { return m_247087_(); }

    public FluidState m_60819_() { return owner.f_60439_.liquid ? FluidState.SOURCE : FluidState.EMPTY; }

    /**
     * Here every face of any colliding state that can't be replaced counts as sturdy, while
     * Minecraft tests the face against the state's support shape.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return !m_247087_() && owner.f_60439_.hasCollision; }

    public boolean m_60834_() { return owner.f_60439_.requiresCorrectToolForDrops; }

    public float m_60800_(BlockGetter level, BlockPos pos) { return owner.f_60439_.destroyTime; }

    public float m_60625_(Player player, BlockGetter level, BlockPos pos) { return owner.m_5880_(this, player, level, pos); }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }

    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }

    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.m_61709_().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Comparable<?> current = values.get(property);
        if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (current.equals(value)) return this;
        Map<Property<?>, Comparable<?>> key = new HashMap<>(values);
        key.put(property, value);
        BlockState state = table.get(key);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        return state;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        if (values.isEmpty()) return owner.toString();
        return owner + values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + ((Property) e.getKey()).m_6940_((Comparable) e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
