package org.galvono.gates;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.command.GatesCommand;
import org.galvono.gates.dp.DpRegistry;
import org.galvono.gates.gate.GateMobExtensions;
import org.galvono.gates.gate.GateTypeReloadListener;
import org.galvono.gates.loot.LootBagPools;
import org.galvono.gates.network.GatesNetwork;
import org.galvono.gates.network.SyncGateTypesPacket;
import org.galvono.gates.wave.ActiveGates;
import org.galvono.gates.wave.ModifierManager;
import org.galvono.gates.wave.SunGuard;
import org.galvono.gates.wave.WaveMobs;
import org.galvono.gates.worldgen.GateRuinStructure;

@Mod.EventBusSubscriber(modid = Gates.MODID)
public final class GateEvents {
    private GateEvents() {}

    /** Matches {@code /locate structure <id|#tag>}. Locating only gate ruins that can't generate
     *  anywhere is refused with this mod's own message. */
    private static final Pattern LOCATE =
            Pattern.compile("(?:^| )locate +structure +(#?[a-z0-9_.-]+:[a-z0-9_./-]+)");

    @SubscribeEvent
    public static void onCommand(CommandEvent event) {
        // The pattern runs on the raw command text and may match after any space, so "locate
        // structure" nested inside a longer command is caught too.
        Matcher m = LOCATE.matcher(event.getParseResults().getReader().getString());
        if (!m.find()) return;
        String target = m.group(1);
        CommandSourceStack source = event.getParseResults().getContext().getSource();
        var registry = source.m_5894_().m_175515_(Registries.f_256944_);
        var targets = new ArrayList<Structure>();
        // The leading '#' is stripped before parsing; a tag and a plain id share the same
        // namespace:path form.
        ResourceLocation id =
                ResourceLocation.m_135820_(target.startsWith("#") ? target.substring(1) : target);
        // An id that fails to parse leaves the command to run normally.
        if (id == null) return;
        if (target.startsWith("#")) {
            registry.m_203431_(TagKey.m_203882_(Registries.f_256944_, id))
                    .ifPresent(set -> set.forEach(h -> targets.add(h.m_203334_())));
        } else if (registry.m_7745_(id) != null) {
            targets.add(registry.m_7745_(id));
        }
        // Only refuses when every target is a gate ruin. An unknown id, an empty or missing tag,
        // or any non-ruin structure lets the normal search run.
        if (targets.isEmpty() || !targets.stream().allMatch(st -> st instanceof GateRuinStructure)) return;
        // One ruin that can still generate somewhere is enough to allow the search.
        if (targets.stream().anyMatch(st -> ((GateRuinStructure) st).canGenerateAnywhere())) return;
        // Canceling stops the command before it runs. The message depends on whether worldgen is
        // enabled in the config.
        event.setCanceled(true);
        source.m_81352_(Component.m_237110_(
                GatesConfig.WORLDGEN_ENABLED.get()
                        ? "gate.gates.message.locate_no_custom" : "gate.gates.message.locate_disabled",
                target));
    }

    @SubscribeEvent
    public static void onAddReloadListeners(AddReloadListenerEvent event) {
        event.addListener(new GateTypeReloadListener());
        event.addListener(new ModifierManager());
        event.addListener(new GateMobExtensions());
        event.addListener(new LootBagPools());
    }

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        DpRegistry.load();
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // ActiveGates is static, so without this a later server in the same process would start
        // with entries from the stopped one.
        ActiveGates.clear();
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        var sync = SyncGateTypesPacket.fromServer();
        // A non-null player is a single player being synced. Null means a datapack reload, so
        // every player gets the packet.
        if (event.getPlayer() != null) {
            GatesNetwork.sendTo(event.getPlayer(), sync);
        } else {
            GatesNetwork.sendToAll(sync);
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        GatesCommand.register(event.getDispatcher(), event.getBuildContext());
    }

    // --- wave-mob death ---------------------------------------------------

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;
        GateBlockEntity gate = gateOf(entity);
        // A mob without a resolvable gate, such as one whose gate position is unloaded, dies
        // without notifying anyone.
        if (gate != null) gate.onWaveMobDeath(entity, event.getSource());
    }

    /** Wave mobs can't hurt other wave mobs. */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // The cancel doesn't return early: SunGuard below still sees attacks between wave mobs.
        if (WaveMobs.isWaveMob(event.getEntity()) && WaveMobs.isWaveMob(event.getSource().m_7639_())) {
            event.setCanceled(true);
        }
        if (WaveMobs.isWaveMob(event.getEntity())) {
            SunGuard.onAttacked(event.getEntity(), event.getSource());
        }
        // Sun-burn prevention: fire damage on a wave mob burning from the sun is canceled.
        if (event.getSource().m_276093_(DamageTypes.f_268468_)
                && GatesConfig.PREVENT_SUN_BURN.get()
                && WaveMobs.isWaveMob(event.getEntity())
                && SunGuard.burningFromSun(event.getEntity())) {
            // Also put out the fire itself, not only the damage.
            event.getEntity().m_20095_();
            event.setCanceled(true);
        }
    }

    /** Per-tick enforcement of {@link GatesConfig#PREVENT_SUN_BURN}: puts out sun fire on wave mobs. */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity e = event.getEntity();
        // The cheap checks come first, so the wave-mob and sun lookups run only for burning
        // entities while the config is on.
        if (e.m_9236_().f_46443_ || !e.m_6060_() || !GatesConfig.PREVENT_SUN_BURN.get()) return;
        if (WaveMobs.isWaveMob(e) && SunGuard.burningFromSun(e)) {
            e.m_20095_();
        }
    }

    /** Wave mobs can't retarget onto one another. */
    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        if (WaveMobs.isWaveMob(event.getEntity()) && WaveMobs.isWaveMob(event.getNewTarget())) {
            event.setCanceled(true);
        }
    }

    /** Reports damage taken by a player to every active gate in the player's level. */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Every active gate in the level is told, whether or not the player is near it.
        for (GateBlockEntity gate : ActiveGates.in(player.m_9236_())) {
            gate.onParticipantDamaged(player, event.getAmount());
        }
    }

    // --- block destruction -------------------------------------------------

    /** Limits block damage of explosions caused by wave mobs (see
     *  {@link GatesConfig#EXPLOSION_BLOCK_DAMAGE} -- 0 means no block damage at all, 1 the
     *  explosion's full normal blast, values in between keep only the blocks nearest the center)
     *  and counts the destroyed blocks toward the owning gate. Other explosions are untouched. */
    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        if (event.getLevel().f_46443_) return;
        Entity source = event.getExplosion().m_253049_();
        // The second explosion entity is tried if the first isn't a wave mob, so either one being
        // a wave mob makes the explosion count.
        if (!WaveMobs.isWaveMob(source)) source = event.getExplosion().m_252906_();
        if (!WaveMobs.isWaveMob(source)) return;
        List<BlockPos> blocks = event.getAffectedBlocks();
        double keep = GatesConfig.EXPLOSION_BLOCK_DAMAGE.get();
        if (keep <= 0.0) {
            blocks.clear();
        } else if (keep < 1.0 && !blocks.isEmpty()) {
            Vec3 center = event.getExplosion().getPosition();
            double reach = 0.0;
            for (BlockPos pos : blocks) reach = Math.max(reach, Vec3.m_82512_(pos).m_82554_(center));
            double limit = reach * keep;
            blocks.removeIf(pos -> Vec3.m_82512_(pos).m_82554_(center) > limit);
        }
        // Trimming has already applied even when the gate can't be resolved below.
        GateBlockEntity gate = gateOf(source);
        if (gate == null) return;
        int destroyed = 0;
        // Counted from the trimmed list, so spared blocks don't count; air is skipped.
        for (BlockPos pos : blocks) {
            if (!event.getLevel().m_8055_(pos).m_60795_()) destroyed++;
        }
        gate.onBlocksDestroyed(destroyed);
    }

    /** Non-explosive block breaking by wave mobs counts toward the owning gate like explosions. */
    @SubscribeEvent
    public static void onMobDestroyBlock(LivingDestroyBlockEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_ || !WaveMobs.isWaveMob(entity)) return;
        BlockState state = event.getState();
        // Blocks in that tag and replaceable states are broken without counting toward the gate.
        if (state.m_204336_(BlockTags.f_13035_) || state.m_247087_()) return;
        GateBlockEntity gate = gateOf(entity);
        if (gate != null) gate.onBlocksDestroyed(1);
    }

    /** Right-clicks on a ritual anchor of an active gate are canceled. */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (ActiveGates.isRitualAnchor(event.getLevel(), event.getPos())) {
            event.setCanceled(true);
        }
    }

    /** Resolves the gate a wave mob belongs to, if its level and position are loaded. */
    private static GateBlockEntity gateOf(Entity entity) {
        var link = WaveMobs.link(entity);
        if (link == null || entity.m_20194_() == null) return null;
        ServerLevel level = entity.m_20194_().m_129880_(
                ResourceKey.m_135785_(Registries.f_256858_, link.dimension()));
        // An unloaded gate position gives null, so the lookup never loads the gate's chunk.
        if (level == null || !level.m_46749_(link.gate())) return null;
        return level.m_7702_(link.gate()) instanceof GateBlockEntity gate ? gate : null;
    }
}
