// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties: the shared property constants.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public class BlockStateProperties {
    private BlockStateProperties() {}
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.m_61587_("axis", Direction.Axis.class);
    public static final BooleanProperty f_61446_ = BooleanProperty.m_61465_("open");
    public static final DirectionProperty f_61374_ = DirectionProperty.create("facing", List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
}
