// Stand-in for Minecraft's net.minecraft.server.commands.LocateCommand: the host's /locate structure <id>, which walks the candidate chunks of the structure's sets outward from the source.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class LocateCommand {
    private static final int SEARCH_CHUNKS = 100;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only the structure branch is registered, and its argument is a plain id; vanilla /locate
        // also has biome and poi branches, and its structure argument accepts a tag written with
        // #.
        dispatcher.register(Commands.m_82127_("locate").requires(s -> s.m_6761_(2)).then(Commands.m_82127_("structure")
                .then(Commands.m_82129_("structure", ResourceLocationArgument.m_106984_()).executes(c -> locate(c.getSource(), ResourceLocationArgument.m_107011_(c, "structure"))))));
    }

    private static int locate(CommandSourceStack source, ResourceLocation id) {
        if (source.m_5894_().m_175515_(Registries.f_256944_).m_7745_(id) == null) {
            source.m_81352_(Component.m_237113_("There is no structure with type \"" + id + "\""));
            return 0;
        }
        BlockPos from = BlockPos.m_274446_(source.m_81371_());
        BlockPos found = null;
        for (StructureSet set : StructureSet.ALL) {
            if (!set.structures().containsKey(id)) continue;
            BlockPos nearest = nearest(source.m_81372_(), set, id, from);
            if (nearest != null && (found == null || distance(from, nearest) < distance(from, found))) found = nearest;
        }
        if (found == null) {
            source.m_81352_(Component.m_237113_("Could not find a structure of type \"" + id + "\" nearby"));
            return 0;
        }
        BlockPos at = found;
        int blocks = (int) Math.floor(Math.sqrt(distance(from, at)));
        // The coordinates here are plain text; vanilla wraps them in a clickable component that
        // suggests a teleport command.
        source.m_288197_(() -> Component.m_237113_("The nearest " + id + " is at [" + at.m_123341_() + ", ~, " + at.m_123343_() + "] (" + blocks + " blocks away)"), false);
        return blocks;
    }

    /** Ring by ring of regions outward from the source's region, the nearest valid start of the first ring that has one. */
    private static BlockPos nearest(ServerLevel level, StructureSet set, ResourceLocation id, BlockPos from) {
        int regionX = Math.floorDiv(from.m_123341_() >> 4, set.spacing()), regionZ = Math.floorDiv(from.m_123343_() >> 4, set.spacing());
        for (int ring = 0; ring <= SEARCH_CHUNKS / set.spacing() + 1; ring++) {
            BlockPos best = null;
            for (int rx = regionX - ring; rx <= regionX + ring; rx++) for (int rz = regionZ - ring; rz <= regionZ + ring; rz++) {
                if (Math.max(Math.abs(rx - regionX), Math.abs(rz - regionZ)) != ring) continue;
                ChunkPos chunk = set.candidate(level.m_7328_(), rx, rz);
                if (!set.pick(level.m_7328_(), chunk).equals(id) || !level.structureStart(set, chunk).m_73603_()) continue;
                BlockPos corner = new BlockPos(chunk.m_45604_(), 0, chunk.m_45605_());
                if (best == null || distance(from, corner) < distance(from, best)) best = corner;
            }
            if (best != null) return best;
        }
        return null;
    }

    private static long distance(BlockPos a, BlockPos b) {
        long dx = a.m_123341_() - b.m_123341_(), dz = a.m_123343_() - b.m_123343_();
        return dx * dx + dz * dz;
    }
}
