/*
 * Performs world actions for the console as the player. run() handles useitem with no coordinates,
 * and setblock, break and use at a block position given as three integers. "use" copies both
 * halves of a right-click on a block's UP face: the client posts the Forge event and uses the
 * block, then the server side runs its own use with the same hit. parseState turns
 * "id[property=value,...]" text into a block state.
 */
package org.galvono.gates.example;

import java.io.PrintStream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.LogicalSide;

/** The console's hands in the world: use a block's top face, use the held item, mine a block, set a block. */
final class WorldConsole {
    private WorldConsole() {}

    static void run(GatesConsole console, PrintStream out, String line) {
        String[] w = line.split(" +");
        ServerPlayer player = console.player;
        // useitem ignores any words after the verb.
        if (w[0].equals("useitem")) {
            GatesConsole.onSide(LogicalSide.SERVER, () -> new ServerPlayerGameMode(player).m_6261_(player, player.m_9236_(), player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND));
            return;
        }
        // Every other verb needs three integer coordinates; missing or non-numeric words throw,
        // and GatesConsole.line prints the error.
        BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
        switch (w[0]) {
            // The state text is parsed inside the server task, so a bad block or property also
            // surfaces as a printed error.
            case "setblock" -> GatesConsole.onSide(LogicalSide.SERVER, () -> player.m_9236_().m_7731_(pos, parseState(w[4]), 3));
            case "break" -> GatesConsole.onSide(LogicalSide.SERVER, () -> {
                // A new game-mode object is made for each break; on failure the block state still
                // at pos is printed.
                if (!new ServerPlayerGameMode(player).m_9280_(pos)) out.println("[break] " + player.m_9236_().m_8055_(pos) + " did not break");
            });
            default -> {
                // The hit vector is the one built from pos raised by 0.5, on the UP face.
                BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos).m_82520_(0, 0.5, 0), Direction.UP, pos, false);
                GatesConsole.onSide(LogicalSide.CLIENT, () -> {
                    Minecraft mc = Minecraft.m_91087_();
                    // A cancelled event skips only the client half; the server-side use below
                    // still runs.
                    if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(mc.f_91074_, InteractionHand.MAIN_HAND, pos, hit))) return;
                    // The client-side block use is skipped only when m_6144_() is true and the
                    // main hand holds something.
                    if (!mc.f_91074_.m_6144_() || mc.f_91074_.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) mc.f_91073_.m_8055_(pos).m_60664_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND, hit);
                });
                GatesConsole.onSide(LogicalSide.SERVER, () -> new ServerPlayerGameMode(player).m_7179_(player, player.m_9236_(), player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND, hit));
            }
        }
    }

    /** A block state written as id[property=value,...]. */
    static BlockState parseState(String text) {
        // "minecraft:oak_stairs[facing=north]" splits at the bracket into the id and
        // "facing=north"; the last character is taken to be ']' and dropped.
        int bracket = text.indexOf('[');
        ResourceLocation id = new ResourceLocation(bracket < 0 ? text : text.substring(0, bracket));
        if (!BuiltInRegistries.BLOCK.m_7804_(id)) throw new IllegalArgumentException("unknown block " + id);
        Block block = BuiltInRegistries.BLOCK.m_7745_(id);
        BlockState state = block.m_49966_();
        if (bracket >= 0) {
            // Empty brackets such as "x[]" give one empty pair, whose property lookup fails and is
            // refused as a bad property.
            for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
                String[] kv = pair.split("=", 2);
                Property<?> property = block.m_49965_().m_61081_(kv[0]);
                // A pair with no "=" or a name the block does not have is refused before any value
                // is parsed.
                if (property == null || kv.length < 2) throw new IllegalArgumentException("bad property " + pair + " for " + id);
                state = with(state, property, kv[1]);
            }
        }
        return state;
    }

    /**
     * The type parameter ties the parsed value to the property's own type; a value the property
     * cannot parse throws, naming the property.
     */
    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        return state.m_61124_(property, property.m_6215_(value).orElseThrow(() -> new IllegalArgumentException("bad value " + value + " for " + property.m_61708_())));
    }
}
