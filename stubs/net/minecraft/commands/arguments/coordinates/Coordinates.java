// Stand-in for Minecraft's net.minecraft.commands.arguments.coordinates.Coordinates: parsed command coordinates, absolute or relative (~) to the source.
package net.minecraft.commands.arguments.coordinates;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

public interface Coordinates {
    BlockPos m_119568_(CommandSourceStack source);
}
