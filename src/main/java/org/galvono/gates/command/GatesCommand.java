/*
 * Builds the /gates command tree and registers it with the dispatcher; each branch parses its
 * arguments, then hands off to a private handler that reads or changes gate types, the Danger
 * Point registry, the server config or a single gate block entity, and reports back through the
 * command source. The reload, give, place, dp, config and gate branches all pass a source check
 * with level 2. The settings, library and types branches skip that check, and settings and library
 * instead ask the packet classes whether the player may edit. Handlers return a count or 1 on
 * success and 0 on refused input, while an unknown type or a position with no gate aborts with a
 * command exception.
 */
package org.galvono.gates.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

import org.galvono.gates.block.GateMultiblock;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.gate.GateDifficulty;

/**
 * Gate admin/ops tooling: opening the settings and library screens, grabbing a
 * gate block, placing a gate, seeded Danger Point values, server config,
 * reload, type listing, and admin overrides for fixing up gates by position.
 */
public final class GatesCommand {

    /**
     * Thrown by gate() when no core gate entity can be found from the given position, which aborts
     * the command before any gate action runs.
     */
    private static final SimpleCommandExceptionType NOT_A_GATE =
            new SimpleCommandExceptionType(Component.m_237115_("gate.gates.command.not_a_gate"));
    /**
     * Thrown wherever a type id is checked against the server's gate type map, always before
     * anything is placed, given or changed.
     */
    private static final SimpleCommandExceptionType UNKNOWN_TYPE =
            new SimpleCommandExceptionType(Component.m_237115_("gate.gates.command.unknown_type"));

    /**
     * Suggests every key of the server's gate type map, read each time suggestions are requested,
     * so types loaded by /gates reload show up without re-registering the command.
     */
    private static final SuggestionProvider<CommandSourceStack> TYPES =
            (ctx, builder) -> SharedSuggestionProvider.m_82926_(
                    org.galvono.gates.gate.GateTypes.serverView().keySet(), builder);

    /**
     * Suggests the key of each config entry; the "key" argument is still free text, so configGet
     * and configSet must handle names that match no entry.
     */
    private static final SuggestionProvider<CommandSourceStack> CONFIG_KEYS =
            (ctx, builder) -> SharedSuggestionProvider.m_82981_(org.galvono.gates.GatesConfig.entries().stream()
                    .map(org.galvono.gates.GatesConfig.Entry::key), builder);

    /**
     * Exists because the action may throw CommandSyntaxException, which a plain Consumer cannot
     * declare.
     */
    private interface GateAction { void run(GateBlockEntity be) throws CommandSyntaxException; }

    /**
     * Holds only static members, so instances are never created.
     */
    private GatesCommand() {
    }

    /**
     * Assembles the whole tree under one "gates" literal and registers it once at the end; a
     * branch added after the final register call would never be reachable.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.m_82127_("gates");

        // Player entry points: the Settings screen and the mod-wide library.
        root.then(Commands.m_82127_("settings").executes(ctx -> {
            // The player is looked up from the source before the permission check, so this branch
            // needs a player source rather than a console.
            net.minecraft.server.level.ServerPlayer p = ctx.getSource().m_81375_();
            // A failed check sends an error and returns 0 without opening anything.
            if (!org.galvono.gates.network.SettingsPacket.canEdit(p)) {
                ctx.getSource().m_81352_(Component.m_237115_("gate.gates.message.no_permission"));
                return 0;
            }
            org.galvono.gates.network.SettingsPacket.openFor(p);
            return 1;
        }));
        // Follows the settings pattern, but opens the screen by sending an OpenScreenPacket of
        // kind LIBRARY with an empty tag instead of calling an openFor helper.
        root.then(Commands.m_82127_("library").executes(ctx -> {
            net.minecraft.server.level.ServerPlayer p = ctx.getSource().m_81375_();
            if (!org.galvono.gates.network.CustomGatePacket.canEdit(p)) {
                ctx.getSource().m_81352_(Component.m_237115_("gate.gates.message.no_permission"));
                return 0;
            }
            org.galvono.gates.network.GatesNetwork.sendTo(p,
                    new org.galvono.gates.network.OpenScreenPacket(
                            org.galvono.gates.network.OpenScreenPacket.Kind.LIBRARY, new net.minecraft.nbt.CompoundTag()));
            return 1;
        }));

        // Reloads the DP registry first and then refreshes the custom gate packet state, so
        // clients are refreshed from the freshly loaded data; the reported count is the size of
        // the gate type map afterwards.
        root.then(Commands.m_82127_("reload").requires(s -> s.m_6761_(2)).executes(ctx -> {
            org.galvono.gates.dp.DpRegistry.load();
            org.galvono.gates.network.CustomGatePacket.refresh();
            ctx.getSource().m_288197_(() -> Component.m_237110_("gate.gates.command.reloaded",
                    org.galvono.gates.gate.GateTypes.serverView().size()), true);
            return 1;
        }));

        // Sends one line per gate type (id in yellow, type name, and the lowercased source in dark
        // grey), and returns the number of types, so with 12 types loaded the command result is
        // 12.
        root.then(Commands.m_82127_("types").executes(ctx -> {
            org.galvono.gates.gate.GateTypes.serverView().values().forEach(e -> ctx.getSource().m_288197_(
                    () -> Component.m_237113_(" - ").m_7220_(Component.m_237113_(e.id().toString()).m_130940_(ChatFormatting.YELLOW))
                            .m_130946_(" ").m_7220_(e.type().name())
                            .m_7220_(Component.m_237113_(" [" + e.source().name().toLowerCase(java.util.Locale.ROOT) + "]")
                                    .m_130940_(ChatFormatting.DARK_GRAY)),
                    false));
            // Reads the map again for the result, so the count comes from a second lookup rather
            // than from the lines sent above.
            return org.galvono.gates.gate.GateTypes.serverView().size();
        }));

        // Grab a gate item of any type.
        root.then(Commands.m_82127_("give").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("type", ResourceLocationArgument.m_106984_()).suggests(TYPES)
                        .executes(ctx -> give(ctx, List.of(ctx.getSource().m_81375_())))
                        .then(Commands.m_82129_("players", EntityArgument.m_91470_())
                                .executes(ctx -> give(ctx, EntityArgument.m_91477_(ctx, "players"))))));

        // Place and assemble a gate directly.
        root.then(Commands.m_82127_("place").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("pos", BlockPosArgument.m_118239_())
                        .then(Commands.m_82129_("facing", StringArgumentType.word())
                                .suggests((ctx, builder) -> SharedSuggestionProvider.m_82981_(Stream.of("north", "south", "east", "west"), builder))
                                .then(Commands.m_82129_("type", ResourceLocationArgument.m_106984_()).suggests(TYPES)
                                        .executes(GatesCommand::place)))));

        // Danger Point values per registry entry: query, set, or reset.
        LiteralArgumentBuilder<CommandSourceStack> dp = Commands.m_82127_("dp")
                .requires(s -> s.m_6761_(2));
        // Adds one sub-literal per Section value; the switch expressions cover each constant, so a
        // new Section value fails to compile until it gets a word here and a registry below.
        for (org.galvono.gates.dp.DpRegistry.Section sec : org.galvono.gates.dp.DpRegistry.Section.values()) {
            // The word is the singular used on the command line, for example "/gates dp item <id>"
            // for the ITEMS section.
            String word = switch (sec) {
                case ENTITIES -> "entity";
                case ITEMS -> "item";
                case ATTRIBUTES -> "attribute";
                case EFFECTS -> "effect";
                case ENCHANTMENTS -> "enchantment";
            };
            // The switch sits inside the lambda, so the matching Forge registry is read each time
            // suggestions are requested, not once at registration.
            SuggestionProvider<CommandSourceStack> ids = (ctx, builder) -> SharedSuggestionProvider.m_82926_(
                    switch (sec) {
                        case ENTITIES -> net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKeys();
                        case ITEMS -> net.minecraftforge.registries.ForgeRegistries.ITEMS.getKeys();
                        case ATTRIBUTES -> net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES.getKeys();
                        case EFFECTS -> net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKeys();
                        case ENCHANTMENTS -> net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getKeys();
                    }, builder);
            // Three endings share the id node. A bare id queries the value, "reset" calls dpSet
            // with null, and a value of 0 or more sets it. Because "reset" is a literal, it wins
            // over the double argument when typed.
            dp.then(Commands.m_82127_(word)
                    .then(Commands.m_82129_("id", ResourceLocationArgument.m_106984_()).suggests(ids)
                            .executes(ctx -> dpGet(ctx, sec))
                            .then(Commands.m_82127_("reset").executes(ctx -> dpSet(ctx, sec, null)))
                            .then(Commands.m_82129_("value", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(0))
                                    .executes(ctx -> dpSet(ctx, sec,
                                            com.mojang.brigadier.arguments.DoubleArgumentType.getDouble(ctx, "value"))))));
        }
        // Attached once after the loop, so all section words live under the same
        // permission-checked "dp" node.
        root.then(dp);

        // Server config: show a setting, or set it.
        root.then(Commands.m_82127_("config").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("key", StringArgumentType.string()).suggests(CONFIG_KEYS)
                        .executes(GatesCommand::configGet)
                        .then(Commands.m_82129_("value", StringArgumentType.greedyString())
                                .executes(GatesCommand::configSet))));

        // Admin overrides: fixing up a specific gate by its position.
        root.then(Commands.m_82127_("gate").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("pos", BlockPosArgument.m_118239_())
                        .then(Commands.m_82127_("info").executes(GatesCommand::gateInfo))
                        .then(Commands.m_82127_("start").executes(ctx -> {
                            // Unlike the other gate actions, start does not go through run(). It
                            // passes the source's player to tryStartWave and returns 1 without the
                            // shared "done" message.
                            GateBlockEntity be = gate(ctx);
                            be.tryStartWave(ctx.getSource().m_81375_());
                            return 1;
                        }))
                        .then(Commands.m_82127_("stop").executes(ctx -> run(ctx, GateBlockEntity::adminStopWave)))
                        .then(Commands.m_82127_("exhaust").executes(ctx -> run(ctx, GateBlockEntity::adminExhaust)))
                        .then(Commands.m_82127_("recharge").executes(ctx -> run(ctx, GateBlockEntity::adminRecharge)))
                        .then(Commands.m_82127_("reset").executes(ctx -> run(ctx, GateBlockEntity::adminReset)))
                        .then(Commands.m_82127_("dp")
                                .then(Commands.m_82129_("value", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(0))
                                        .executes(ctx -> run(ctx, be -> be.adminSetDp(com.mojang.brigadier.arguments.DoubleArgumentType.getDouble(ctx, "value"))))))
                        .then(Commands.m_82127_("waves")
                                .then(Commands.m_82129_("value", com.mojang.brigadier.arguments.IntegerArgumentType.integer(0, 10000))
                                        .executes(ctx -> run(ctx, be -> be.adminSetWaves(com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx, "value"))))))
                        .then(Commands.m_82127_("type")
                                .then(Commands.m_82129_("type", ResourceLocationArgument.m_106984_()).suggests(TYPES)
                                        .executes(ctx -> {
                                            // The type is checked before the gate is looked up, so
                                            // an unknown id throws UNKNOWN_TYPE even when the
                                            // position holds no gate.
                                            ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "type");
                                            if (!org.galvono.gates.gate.GateTypes.serverView().containsKey(id)) throw UNKNOWN_TYPE.create();
                                            return run(ctx, be -> be.adminSetType(id));
                                        })))
                        .then(Commands.m_82127_("difficulty")
                                .then(Commands.m_82129_("difficulty", StringArgumentType.word())
                                        .suggests((ctx, builder) -> SharedSuggestionProvider.m_82981_(
                                                java.util.stream.Stream.concat(java.util.stream.Stream.of("auto"),
                                                        java.util.Arrays.stream(GateDifficulty.values()).map(GateDifficulty::m_7912_)), builder))
                                        .executes(ctx -> {
                                            // Example: "AUTO" passes through as null, "foo" sends
                                            // unknown_difficulty and returns 0, and a name byName
                                            // accepts is applied through run().
                                            String v = StringArgumentType.getString(ctx, "difficulty");
                                            // "auto" maps to null on purpose; an unrecognised name
                                            // is refused and no gate is changed.
                                            GateDifficulty d = v.equalsIgnoreCase("auto") ? null
                                                    : GateDifficulty.byName(v, null);
                                            // The second test tells a refused name apart from the
                                            // intended null that "auto" produces.
                                            if (d == null && !v.equalsIgnoreCase("auto")) {
                                                ctx.getSource().m_81352_(Component.m_237110_("gate.gates.command.unknown_difficulty", v));
                                                return 0;
                                            }
                                            return run(ctx, be -> be.adminSetDifficulty(d));
                                        })))));

        // Registers the root with every branch attached above.
        dispatcher.register(root);
    }

    /**
     * Shared by both give forms. The single-argument form passes a one-element list holding the
     * executing player. The players form passes whatever the entity selector resolved.
     */
    private static int give(CommandContext<CommandSourceStack> ctx,
                            java.util.Collection<net.minecraft.server.level.ServerPlayer> players) throws CommandSyntaxException {
        // Validates the type once before any inventory is touched, so an unknown id gives nothing
        // to anyone.
        ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "type");
        if (!org.galvono.gates.gate.GateTypes.serverView().containsKey(id)) throw UNKNOWN_TYPE.create();
        for (net.minecraft.server.level.ServerPlayer p : players) {
            // Tries the inventory first; when that insert reports false, a second stack built by a
            // fresh stackFor call goes to the other player call, so the fallback never reuses the
            // stack handed to the inventory.
            if (!p.m_150109_().m_36054_(org.galvono.gates.item.GateBlockItem.stackFor(id))) {
                p.m_36176_(org.galvono.gates.item.GateBlockItem.stackFor(id), false);
            }
        }
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("gate.gates.command.given", id.toString(), players.size()), true);
        // Returns the number of targeted players, for example 3 for three selected players,
        // whether each item went into the inventory or through the fallback.
        return players.size();
    }

    private static int place(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().m_81372_();
        BlockPos pos = BlockPosArgument.m_118242_(ctx, "pos");
        // The facing word is lowercased first, so "East" and "east" resolve alike.
        Direction facing = Direction.m_122402_(StringArgumentType.getString(ctx, "facing").toLowerCase(java.util.Locale.ROOT));
        // A null lookup, or a direction whose axis passes the test, is replaced by NORTH, so a bad
        // facing word never fails the command; "sideways" places the gate facing north.
        if (facing == null || facing.m_122434_().m_122478_()) facing = Direction.NORTH;
        ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "type");
        // The type check comes after the facing fallback but before placement, so an unknown type
        // leaves the world unchanged.
        if (!org.galvono.gates.gate.GateTypes.serverView().containsKey(id)) throw UNKNOWN_TYPE.create();
        // Placement and assembly are left entirely to GateMultiblock; this handler only reports
        // the id and the position's short string afterwards.
        org.galvono.gates.block.GateMultiblock.placeGate(level, pos, facing, id);
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("gate.gates.command.placed", id.toString(), pos.m_123344_()), true);
        return 1;
    }

    /**
     * Reports the effective value, the fallback, and whether an explicit entry exists, so an admin
     * can see if a value was set or came from the default.
     */
    private static int dpGet(CommandContext<CommandSourceStack> ctx,
                             org.galvono.gates.dp.DpRegistry.Section sec) {
        ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "id");
        double value = org.galvono.gates.dp.DpRegistry.effective(sec, id);
        double fallback = org.galvono.gates.dp.DpRegistry.fallback(sec, id);
        // Explicit means the registry holds a non-null entry for this id; anything else is
        // reported with the default label.
        boolean explicit = org.galvono.gates.dp.DpRegistry.explicit(sec, id) != null;
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("gate.gates.command.dp_get", id.toString(),
                        GateBlockEntity.fmt(value), GateBlockEntity.fmt(fallback),
                        Component.m_237115_(explicit ? "gate.gates.command.dp_explicit" : "gate.gates.command.dp_default")),
                false);
        // The command result is the effective value rounded to the nearest whole number, for
        // example 2.5 gives 3 and 2.4 gives 2, so fractional DP values lose precision in the
        // result.
        return (int) Math.round(value);
    }

    /** A {@code null} value resets the entry. */
    private static int dpSet(CommandContext<CommandSourceStack> ctx,
                             org.galvono.gates.dp.DpRegistry.Section sec, Double value) {
        ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "id");
        // Sets or clears the entry and saves straight away, so the change is written before the
        // feedback is sent.
        org.galvono.gates.dp.DpRegistry.set(sec, id, value);
        org.galvono.gates.dp.DpRegistry.save();
        // Reads the effective value back instead of echoing the argument, so after a reset the
        // message shows whatever the registry now yields for the id.
        double now = org.galvono.gates.dp.DpRegistry.effective(sec, id);
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("gate.gates.command.dp_set", id.toString(), GateBlockEntity.fmt(now)), true);
        return 1;
    }

    /**
     * The key comes from a string argument, which also accepts a quoted form. A key with no entry
     * sends unknown_setting and returns 0.
     */
    private static int configGet(CommandContext<CommandSourceStack> ctx) {
        String key = StringArgumentType.getString(ctx, "key");
        org.galvono.gates.GatesConfig.Entry entry = org.galvono.gates.GatesConfig.entry(key);
        if (entry == null) {
            ctx.getSource().m_81352_(Component.m_237110_("gate.gates.command.unknown_setting", key));
            return 0;
        }
        // Prints the key and current value in yellow, then the entry's comment on a new line in
        // grey, and sends it to the caller only.
        ctx.getSource().m_288197_(() -> Component.m_237113_(key + " = ")
                .m_7220_(Component.m_237113_(entry.valueAsString()).m_130940_(ChatFormatting.YELLOW))
                .m_7220_(Component.m_237113_("\n" + entry.comment()).m_130940_(ChatFormatting.GRAY)), false);
        return 1;
    }

    /**
     * The value argument is greedy, so everything after the key is passed to GatesConfig.set,
     * spaces included.
     */
    private static int configSet(CommandContext<CommandSourceStack> ctx) {
        String key = StringArgumentType.getString(ctx, "key");
        org.galvono.gates.GatesConfig.Entry entry = org.galvono.gates.GatesConfig.entry(key);
        if (entry == null) {
            ctx.getSource().m_81352_(Component.m_237110_("gate.gates.command.unknown_setting", key));
            return 0;
        }
        // GatesConfig.set returns null on success or an error message; on error the key and
        // message are sent as an error and 0 is returned.
        String error = org.galvono.gates.GatesConfig.set(entry, StringArgumentType.getString(ctx, "value"));
        if (error != null) {
            ctx.getSource().m_81352_(Component.m_237113_(key + ": " + error));
            return 0;
        }
        // Echoes the value read back from the entry after set, in green, and sends it to the
        // caller only.
        ctx.getSource().m_288197_(() -> Component.m_237113_(key + " = ")
                .m_7220_(Component.m_237113_(entry.valueAsString()).m_130940_(ChatFormatting.GREEN)), true);
        return 1;
    }

    /**
     * Shows the type name, the type id, the state's key, remaining and session waves, next-wave DP
     * and history counters, all read from the block entity and its profile.
     */
    private static int gateInfo(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        GateBlockEntity be = gate(ctx);
        org.galvono.gates.gate.GateProfile p = be.profile();
        ctx.getSource().m_288197_(() -> Component.m_237119_()
                .m_7220_(be.type().name().m_6881_().m_130940_(ChatFormatting.GOLD))
                .m_7220_(Component.m_237113_(" (" + be.typeId() + ")\n").m_130940_(ChatFormatting.DARK_GRAY))
                .m_7220_(Component.m_237115_(be.state().key())).m_130946_("\n")
                .m_7220_(Component.m_237110_("gate.gates.screen.waves", p.wavesRemaining, p.sessionWaves)).m_130946_("\n")
                .m_7220_(Component.m_237110_("gate.gates.screen.next_dp", GateBlockEntity.fmt(p.nextWaveDp))).m_130946_("\n")
                .m_7220_(Component.m_237110_("gate.gates.screen.history",
                        p.wavesCleared, p.sessions, GateBlockEntity.fmt(p.peakDp))), false);
        return 1;
    }

    /**
     * Finds the gate first, so a bad position throws NOT_A_GATE before the action runs. An
     * exception from the action also propagates, so "done" is only sent after the action
     * completes.
     */
    private static int run(CommandContext<CommandSourceStack> ctx, GateAction action) throws CommandSyntaxException {
        GateBlockEntity be = gate(ctx);
        action.run(be);
        ctx.getSource().m_288197_(() -> Component.m_237115_("gate.gates.command.done"), true);
        return 1;
    }

    /**
     * Resolves the core entity from the given position and the block state there, so any position
     * the multiblock lookup accepts can target a gate.
     */
    private static GateBlockEntity gate(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().m_81372_();
        BlockPos pos = BlockPosArgument.m_118242_(ctx, "pos");
        GateBlockEntity be = GateMultiblock.findCoreEntity(level, pos, level.m_8055_(pos));
        // Every gate-position handler depends on this throw; none of them checks for null.
        if (be == null) throw NOT_A_GATE.create();
        return be;
    }
}
