// Stand-in for Minecraft's net.minecraft.commands.arguments.coordinates.BlockPosArgument: "x y z" block positions, each part a whole number or ~ relative.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BlockPosArgument implements ArgumentType<Coordinates> {
    private static final SimpleCommandExceptionType INCOMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));

    public static BlockPosArgument m_118239_() { return new BlockPosArgument(); }

    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, Coordinates.class).m_119568_(context.getSource());
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        int[] value = new int[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') throw INCOMPLETE.createWithContext(reader);
                reader.skip();
            }
            // Only ~ is read; ^ local coordinates, which Minecraft supports, fail here as a bad
            // number.
            if (reader.canRead() && reader.peek() == '~') {
                reader.skip();
                relative[i] = true;
                if (!reader.canRead() || reader.peek() == ' ') continue;
            }
            // Offsets after ~ must be whole numbers here, while Minecraft accepts decimals such as
            // ~0.5.
            value[i] = reader.readInt();
        }
        return source -> {
            Vec3 at = source.m_81371_();
            return new BlockPos(value[0] + (relative[0] ? (int) Math.floor(at.f_82479_) : 0),
                    value[1] + (relative[1] ? (int) Math.floor(at.f_82480_) : 0),
                    value[2] + (relative[2] ? (int) Math.floor(at.f_82481_) : 0));
        };
    }
}
