/*
 * Runs the Gates mod inside a single-player game and drives it from text commands read one line at
 * a time. main feeds each line to line() until input ends or a line reads "stop", then calls
 * stop(). start() first runs mod construction and client setup under the CLIENT effective side,
 * then server data loading, command registration, the level, the player and the network hooks
 * under the SERVER side. line() handles each verb itself, passes screen verbs to ScreenConsole and
 * world verbs to WorldConsole, and runs any "/" line as a command. The server and player fields
 * are set in start(), so start() must run before any line().
 */
package org.galvono.gates.example;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.suggestion.Suggestion;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.AutomaticEventSubscriber;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.util.thread.EffectiveSide;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.RegisterEvent;
import org.galvono.gates.GateEvents;
import org.galvono.gates.Gates;
import org.galvono.gates.client.GatesClient;
import org.galvono.gates.item.LootBagItem;
import org.galvono.gates.registry.ModCreativeTabs;

/** The host: loads the Gates mod, starts a one-player integrated game around it and runs console verbs against it. */
public final class GatesConsole {
    private final PrintStream out;
    private final ScreenConsole screens;
    /**
     * Both the "assets" and the "data" resource managers read their packs through this loader.
     */
    private final ClassLoader loader = GatesConsole.class.getClassLoader();
    /**
     * Public so WorldConsole can reach them; both stay null until the server block of start() has
     * run.
     */
    public MinecraftServer server;
    public ServerPlayer player;

    public GatesConsole(PrintStream out) {
        this.out = out;
        this.screens = new ScreenConsole(out);
    }

    public static void main(String[] args) throws IOException {
        GatesConsole console = new GatesConsole(System.out);
        console.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Leading blanks are removed before dispatch, but trailing ones are not; the loop ends at
        // end of input or on a line whose trimmed text is exactly "stop".
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) console.line(line.stripLeading());
        console.stop();
    }

    /**
     * The client block runs first because the server block later calls Minecraft.m_91087_() to
     * join the player, which needs the Minecraft instance created here.
     */
    public void start() {
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(Gates.MODID, modBus);
        onSide(LogicalSide.CLIENT, () -> {
            new Gates(context);
            // Annotated subscribers in these two classes are attached to the mod bus for the
            // current dist before any registry or setup event is posted, so they see all of them.
            for (Class<?> c : List.of(GateEvents.class, GatesClient.class)) AutomaticEventSubscriber.inject(c, FMLEnvironment.dist, modBus);
            RegisterEvent.postAll(modBus);
            context.loadConfigs();
            // Common setup comes before client setup, and each event's enqueued work runs right
            // after it, so that work is done before the next event is posted.
            for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
                modBus.post(setup);
                setup.runEnqueuedWork();
            }
            ResourceManager assets = new MultiPackResourceManager("assets", loader);
            new Minecraft(assets);
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new ModelEvent.RegisterAdditional());
            modBus.post(new RegisterClientReloadListenersEvent());
            // The client reload listeners gathered by the event just posted are run in list order
            // against the asset packs.
            reload(RegisterClientReloadListenersEvent.LISTENERS, assets);
        });
        onSide(LogicalSide.SERVER, () -> {
            ResourceManager data = new MultiPackResourceManager("data", loader);
            server = new MinecraftServer(BuiltInRegistries.ACCESS) {};
            // This is posted before any data is loaded, so its handlers run before structures,
            // tags and reload listeners.
            MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
            Structure.loadAll(data, server.m_206579_());
            StructureSet.loadAll(data);
            TagManager.loadAll(data);
            AddReloadListenerEvent listeners = new AddReloadListenerEvent();
            MinecraftForge.EVENT_BUS.post(listeners);
            // The server's own listeners come first and the listeners that mods added through the
            // event come after them; the ArrayList copy is needed because List.of cannot be added
            // to.
            List<PreparableReloadListener> all = new ArrayList<>(List.of(server.m_278653_()));
            all.addAll(listeners.getListeners());
            reload(all, data);
            MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_(), new CommandBuildContext() {}));
            ServerLevel overworld = new ServerLevel(server, Level.f_46428_, 0);
            server.addLevel(overworld);
            // nameUUIDFromBytes is deterministic, so the "Dev" player has the same UUID on every
            // run.
            player = new ServerPlayer(server, overworld, new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes()), "Dev"));
            // Anything sent to the player's connection is printed to the console output.
            player.connection = out::println;
            server.m_6846_().join(player, 4);
            Minecraft.m_91087_().join(overworld, player);
            // Packet tasks headed to the client run under the CLIENT side, and every other
            // direction runs under SERVER.
            SimpleChannel.sideRunner = (direction, task) -> onSide(direction == NetworkDirection.PLAY_TO_CLIENT ? LogicalSide.CLIENT : LogicalSide.SERVER, task);
            SimpleChannel.clientPlayer = () -> player;
            PacketDistributor.Hooks.allPlayers = server.m_6846_()::m_11314_;
            // This is posted last, after the player has joined, so sync handlers find that player.
            MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.m_6846_(), player));
        });
    }

    /**
     * Each listener gets a barrier that completes at once and executors that run inline, and each
     * is joined before the next starts, so the listeners run one at a time on the calling thread;
     * a failed listener throws out of join and stops start().
     */
    private static void reload(List<? extends PreparableReloadListener> listeners, ResourceManager manager) {
        for (PreparableReloadListener l : listeners) l.m_5540_(CompletableFuture::completedFuture, manager, null, null, Runnable::run, Runnable::run).join();
    }

    /**
     * The side is restored in finally, so nested calls return to the outer side and an exception
     * does not leave the wrong side set; for example, a SERVER task run from inside a CLIENT task
     * returns to CLIENT afterwards.
     */
    public static void onSide(LogicalSide side, Runnable task) {
        LogicalSide before = EffectiveSide.get();
        EffectiveSide.set(side);
        try {
            task.run();
        } finally {
            EffectiveSide.set(before);
        }
    }

    /** Runs one console line; errors are printed, never thrown. */
    public void line(String line) {
        // Splitting on runs of spaces drops trailing empty words; an empty line gives the single
        // word "", which does nothing.
        String[] w = line.split(" +");
        try {
            switch (w[0]) {
                case "" -> {}
                // The argument is everything after the first space; with no space, indexOf returns
                // -1 and the whole line "suggest" becomes the partial command.
                case "suggest" -> suggest(line.substring(line.indexOf(' ') + 1));
                case "tick" -> {
                    // Each tick runs the server and then the client, each under its own side; a
                    // count of zero or less does nothing, and a missing count throws an index
                    // error that is printed below.
                    for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                        onSide(LogicalSide.SERVER, server::tick);
                        onSide(LogicalSide.CLIENT, Minecraft.m_91087_()::tick);
                    }
                }
                case "op" -> server.m_6846_().setOpLevel(player.m_20148_(), Integer.parseInt(w[1]));
                // The mode name is matched in any case; an unknown name makes valueOf throw
                // IllegalArgumentException, which is printed as an error.
                case "gamemode" -> player.m_143403_(GameType.valueOf(w[1].toUpperCase(Locale.ROOT)));
                case "teleport" -> player.m_6021_(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                // Only the exact word "on" gives true; any other word gives false.
                case "sneak" -> player.m_20260_(w[1].equals("on"));
                case "hold" -> player.m_21008_(InteractionHand.MAIN_HAND,
                        new ItemStack(BuiltInRegistries.ITEM.m_7745_(new ResourceLocation(w[1])), w.length > 2 ? Integer.parseInt(w[2]) : 1));
                case "inventory" -> onSide(LogicalSide.CLIENT, () -> {
                    for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                        ItemStack stack = player.m_150109_().m_8020_(i);
                        // Empty slots are skipped, and the number printed is the slot index.
                        if (!stack.m_41619_()) printStack("[inventory] " + i + ": ", stack);
                    }
                });
                case "tab" -> onSide(LogicalSide.CLIENT, () -> {
                    out.println("[tab] " + ModCreativeTabs.GATES.get().getDisplayName().getString());
                    for (ItemStack stack : ModCreativeTabs.GATES.get().getDisplayItems()) out.println("[tab] " + describe(stack));
                });
                case "screen", "click", "type", "select", "close" -> screens.run(line);
                case "use", "useitem", "break", "setblock" -> WorldConsole.run(this, out, line);
                case "kill" -> onSide(LogicalSide.SERVER, () -> {
                    // The box spans ±3.0E7 horizontally and -2048..2048 vertically, and players
                    // are excluded, so every other living entity in the overworld is affected.
                    List<LivingEntity> mobs = server.m_129880_(Level.f_46428_).m_6443_(LivingEntity.class, new AABB(-3.0E7, -2048, -3.0E7, 3.0E7, 2048, 3.0E7), e -> !(e instanceof Player));
                    mobs.forEach(LivingEntity::m_6074_);
                    out.println("[kill] " + mobs.size() + " entities");
                });
                default -> {
                    // Any other word is an error unless the line starts with "/", in which case
                    // the whole line, slash included, goes to the command dispatcher as the
                    // player.
                    if (!line.startsWith("/")) throw new IllegalArgumentException("unknown verb " + w[0]);
                    onSide(LogicalSide.SERVER, () -> server.m_129892_().m_230957_(player.m_20203_(), line));
                }
            }
        } catch (RuntimeException e) {
            out.println("[error] " + e);
        }
        // This runs after every line, even after an error, so a screen opened or closed by the
        // verb is always reported.
        screens.report();
    }

    /** A stack as the client names it, with the loot bag's model property. */
    private static String describe(ItemStack stack) {
        // A null function means the item has no tier property, and only "<count> x <name>" is
        // printed; otherwise the function's value, called with null level and entity and seed 0,
        // is appended in parentheses.
        ItemPropertyFunction tier = ItemProperties.m_117829_(stack.m_41720_(), LootBagItem.TIER_PROPERTY);
        return stack.m_41613_() + " x " + stack.m_41786_().getString()
                + (tier == null ? "" : " (" + LootBagItem.TIER_PROPERTY + " " + tier.m_141951_(stack, null, null, 0) + ")");
    }

    private void printStack(String prefix, ItemStack stack) {
        out.println(prefix + describe(stack));
        List<Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, Minecraft.m_91087_().f_91073_, tooltip, new TooltipFlag.Default(false, player.m_7500_()));
        for (Component line : tooltip) out.println("[inventory]     " + line.getString());
    }

    private void suggest(String partial) {
        // One leading slash is stripped, because the dispatcher parses command text without it.
        String command = partial.startsWith("/") ? partial.substring(1) : partial;
        onSide(LogicalSide.SERVER, () -> {
            var dispatcher = server.m_129892_().m_82094_();
            // The parse uses the player's command source, and join waits for all suggestions
            // before they are printed comma-separated in the dispatcher's order.
            List<Suggestion> found = dispatcher.getCompletionSuggestions(dispatcher.parse(command, player.m_20203_())).join().getList();
            out.println("[suggest] " + found.stream().map(Suggestion::getText).collect(Collectors.joining(", ")));
        });
    }

    public void stop() {
        // Only ServerStoppedEvent is posted; nothing on the client side is torn down.
        onSide(LogicalSide.SERVER, () -> MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(server)));
    }
}
