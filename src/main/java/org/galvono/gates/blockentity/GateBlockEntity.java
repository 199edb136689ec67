/*
 * Runs a gate controller's state machine on the server and packs the client's view of it.
 * tickServer branches on the state each tick. In the idle state, onPlayerUse waits for a double
 * knock before tryStartWave builds a WaveSession. beginStage plans each stage's spawn queue, and
 * tickWave spawns and tracks mobs until completeStage scores the stage and either starts a
 * cooldown or calls completeWave, which updates the GateProfile. An exhausted gate watches for a
 * crystal or anchor ritual that refills the profile. Most state changes go through setState, which
 * zeroes stateTicks, updates the multiblock's block states and syncs, while ActiveGates membership
 * follows whether a session or ritual is running.
 */
package org.galvono.gates.blockentity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RespawnAnchorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;
import org.galvono.gates.GatesConfig;
import org.galvono.gates.block.GateBlock;
import org.galvono.gates.block.GateMultiblock;
import org.galvono.gates.client.ClientHooks;
import org.galvono.gates.dp.DpRegistry;
import org.galvono.gates.gate.GateDifficulty;
import org.galvono.gates.gate.GateProfile;
import org.galvono.gates.gate.GateType;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.item.GateBlockItem;
import org.galvono.gates.registry.ModBlockEntities;
import org.galvono.gates.registry.ModBlocks;
import org.galvono.gates.wave.ActiveGates;
import org.galvono.gates.wave.DpMath;
import org.galvono.gates.wave.EnemySpawner;
import org.galvono.gates.wave.KillMethod;
import org.galvono.gates.wave.ModdedMobs;
import org.galvono.gates.wave.PerformanceMath;
import org.galvono.gates.wave.WaveMobs;
import org.galvono.gates.wave.WavePlanner;
import org.galvono.gates.wave.WaveRewards;
import org.galvono.gates.wave.WaveSession;

/**
 * The brain of a gate. Lives in the controller block at (col=1, row=0) of the 3x3 structure.
 *
 * <h2>Flow</h2>
 * {@link GateState#IDLE} -> player knocks twice -> {@link GateState#OPENING} ->
 * {@link GateState#ACTIVE} with a staged {@link WaveSession} (cooldown phases between stages)
 * -> back to idle, or {@link GateState#EXHAUSTED} once the session's waves are spent. An end
 * crystal on a pedestal recharges the gate ({@link GateState#RECHARGING}), a fully charged
 * respawn anchor resets it ({@link GateState#RESETTING}); both return it to idle.
 */
public class GateBlockEntity extends BlockEntity {

    // persistent
    @Nullable private ResourceLocation typeId;
    /**
     * Progress that outlives a session: waves remaining and cleared, the DP for the next wave and
     * the last wave's kills. It is saved under "Profile" and handed to GateBlockItem.stackFor once
     * initialized.
     */
    private GateProfile profile = new GateProfile();
    /**
     * Replaced as a whole by setState; onPlaced and loading assign it directly, so stateTicks is
     * not zeroed on those paths.
     */
    private GateState state = GateState.IDLE;
    /**
     * Incremented by tickServer before it dispatches, so the OPENING duration check and the
     * opening boss-bar fill both count from the last setState.
     */
    private int stateTicks;
    /**
     * Non-null from tryStartWave until endSession. onLoad, broadcast, the wave callbacks and the
     * admin methods test this field rather than the state.
     */
    @Nullable private WaveSession session;
    /**
     * UUID of the crystal feeding a RECHARGING ritual; it is looked up again each tick, so it
     * survives the crystal's chunk being saved and reloaded.
     */
    @Nullable private UUID ritualCrystal;
    /**
     * Anchor position of a RESETTING ritual, also registered with ActiveGates as a ritual anchor
     * while set.
     */
    @Nullable private BlockPos ritualPos;
    /**
     * Tick counter shared by both rituals; startRecharge and startReset zero it, and it drives
     * sound pitch, charge drain and completion.
     */
    private int ritualTicks;

    // transient
    @Nullable private ServerBossEvent bossBar;
    /**
     * Set by wave events that change numbers the client shows. tickServer flushes it with syncNow
     * at most once every 10 ticks, so a burst of kills costs one update.
     */
    private boolean syncDirty;
    /**
     * Latched by onGateBroken. Once true, tickServer does nothing and later break callbacks return
     * early; it is not saved.
     */
    private boolean broken;
    /**
     * Fractional spawn allowance built up by tickWave, zeroed at each stage start.
     */
    private double spawnCredit;

    // client-only
    public float doorOpen;            // animated 0..1
    public float prevDoorOpen;
    /**
     * Started by m_7531_ with clientAge as its timestamp when the knock event arrives.
     */
    public final AnimationState bangAnimation = new AnimationState();
    public int clientAge;             // drives AnimationState ticks
    /**
     * Set to 30 by m_7531_ on each knock event.
     */
    public int bangTicksLeft;         // client countdown for the knock animation
    /** Client ticks until the next knock animation. */
    public int nextBangIn = 100;

    /** Client snapshot of the active wave, synced through the block entity update tag. */
    public record ClientWave(
            int waveInSession, int stage, int stages, boolean cooldown, float progress,
            double pool, int remaining, int phaseTicks, int phaseLength,
            double lastBonusPercent, String adapted, double gearDp) {}

    /**
     * Set only from a "ClientWave" compound, which m_5995_ writes and the regular save does not,
     * so on the server it stays null.
     */
    @Nullable private ClientWave clientWave;

    public GateBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GATE.get(), pos, state);
    }

    // ------------------------------------------------------------------ accessors

    @Nullable
    public ResourceLocation typeId() { return typeId; }
    public GateType type() { return GateTypes.get(typeId); }
    public GateProfile profile() { return profile; }
    public GateState state() { return state; }
    public int stateTicks() { return stateTicks; }
    @Nullable public WaveSession session() { return session; }
    @Nullable public ClientWave clientWave() { return clientWave; }

    /** Facing from the block state; NORTH if the state has none. */
    public Direction facing() {
        // Falls back to NORTH when the current block state lacks GateBlock.FACING, for example if
        // the controller block was swapped for another block.
        BlockState bs = m_58900_();
        return bs.m_61138_(GateBlock.FACING)
                ? bs.m_61143_(GateBlock.FACING) : Direction.NORTH;
    }

    /** True while the gate's state locks it. */
    public boolean isLocked() {
        return state.locked();
    }

    // ------------------------------------------------------------------ public API

    /** Build the item a player would get for this gate, with progress. */
    public ItemStack createItemStack() {
        // Passes a null profile while profile.initialized() is false, so an untouched gate yields
        // a stack carrying only its type.
        return GateBlockItem.stackFor(
                typeId, profile.initialized() ? profile : null);
    }

    public void setType(@Nullable ResourceLocation id) {
        // Only stores the id and syncs; ensureInitialized is not rerun, so an initialized profile
        // keeps the old type's session size until a recharge or reset.
        this.typeId = id;
        syncNow();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Reloaded gates rejoin ActiveGates only when something is running, a saved session or a
        // ritual state. A RESETTING gate also re-registers its anchor, since that registration
        // lives outside this object.
        if (f_58857_ != null && !f_58857_.f_46443_ && (session != null || state.ritual())) {
            ActiveGates.add(this);
            if (state == GateState.RESETTING && ritualPos != null) {
                ActiveGates.addRitualAnchor(f_58857_, ritualPos);
            }
        }
    }

    @Override
    public void m_7651_() {
        // Calls the superclass first, then hides the boss bar; the ActiveGates cleanup below is
        // skipped when f_58857_ is null or f_46443_ is true.
        super.m_7651_();
        hideBossBar();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            ActiveGates.remove(this);
            if (ritualPos != null) {
                ActiveGates.removeRitualAnchor(f_58857_, ritualPos);
            }
        }
    }

    /**
     * Cleanup that runs the moment the gate breaks: hides the boss bar, unregisters the
     * gate and any ritual anchor, and releases a ritual crystal's beam.
     */
    public void onGateBroken() {
        // Both this method and m_7651_ can run for the same gate, so the flag makes the cleanup
        // happen once.
        if (broken) return;
        broken = true;
        hideBossBar();
        if (!(f_58857_ instanceof ServerLevel sl)) return;
        ActiveGates.remove(this);
        if (ritualPos != null) ActiveGates.removeRitualAnchor(sl, ritualPos);
        // Undoes what startRecharge set on the crystal: the m_20331_ flag back to false and the
        // beam target cleared. A crystal that is not loaded is left alone.
        if (ritualCrystal != null && sl.m_8791_(ritualCrystal) instanceof EndCrystal crystal) {
            crystal.m_20331_(false);
            crystal.m_31052_(null);
        }
    }

    // ------------------------------------------------------------------ lifecycle

    /** Called once the structure is placed. */
    public void onPlaced(@Nullable LivingEntity placer) {
        if (!(f_58857_ instanceof ServerLevel server)) return;
        // A placed gate needs a type the registry knows; a missing or unknown id, for instance
        // from an item whose type was removed, is replaced by attune.
        if (typeId == null || !GateTypes.exists(typeId)) {
            typeId = attune(server);
        }
        ensureInitialized(server);
        // A gate placed from an item with no waves left starts EXHAUSTED. The state is assigned
        // directly, so the next two calls stand in for the work setState would do.
        if (profile.wavesRemaining <= 0) {
            state = GateState.EXHAUSTED;
        }
        applyBlockStates();
        syncNow();
    }

    /** Marks a generated gate with its fixed type. */
    public void initNatural(ResourceLocation id) {
        // Unlike setType this does not sync; it only marks the entity changed, so the generator is
        // expected to place the structure afterwards.
        this.typeId = id;
        this.profile.natural = true;
        m_6596_();
    }

    /** Decide which type a freshly placed gate without a valid type answers to. */
    private ResourceLocation attune(ServerLevel server) {
        var random = server.f_46441_;
        // The configured crafted type is used only if it parses and is present in
        // GateTypes.serverView(); otherwise GateType.DEFAULT_ID is the fallback for every mode.
        var fallback = ResourceLocation.m_135820_(GatesConfig.CRAFTED_GATE_TYPE.get());
        if (fallback == null || !GateTypes.serverView().containsKey(fallback)) fallback = GateType.DEFAULT_ID;
        // FIXED always returns the fallback. RANDOM and BIOME return the fallback when their pick
        // comes back empty; BIOME picks from the biome at the controller's position.
        return switch (GatesConfig.CRAFTED_GATE_MODE.get()) {
            case FIXED -> fallback;
            case RANDOM -> GateTypes.pickRandomCraftable(random).orElse(fallback);
            case BIOME -> GateTypes.pickForBiome(server.m_204166_(f_58858_), random, false, true).orElse(fallback);
        };
    }

    private void ensureInitialized(ServerLevel server) {
        if (typeId == null) typeId = GateType.DEFAULT_ID;
        // Returns at once when profile.initialized() is true. Otherwise sessionWaves comes from
        // the type, and wavesRemaining and nextWaveDp are filled only where they are still
        // negative, so values carried in from an item stay.
        if (profile.initialized()) return;
        GateType type = type();
        profile.sessionWaves = type.wavesPerSession();
        if (profile.wavesRemaining < 0) profile.wavesRemaining = profile.sessionWaves;
        if (profile.nextWaveDp < 0) profile.nextWaveDp = baselineDp(server);
        m_6596_();
    }

    public GateDifficulty resolveDifficulty(Level level) {
        // Precedence: a per-gate admin override, then the type's own waves difficulty, then the
        // config mode.
        if (profile.difficultyOverride != null) return profile.difficultyOverride;
        if (type().waves().difficulty().isPresent()) return type().waves().difficulty().get();
        return switch (GatesConfig.DIFFICULTY_MODE.get()) {
            case EASY -> GateDifficulty.EASY;
            case NORMAL -> GateDifficulty.NORMAL;
            case HARD -> GateDifficulty.HARD;
            case HARDCORE -> GateDifficulty.HARDCORE;
            case CUSTOM -> GateDifficulty.CUSTOM;
            case AUTO -> {
                // AUTO maps a world for which m_5466_ holds to HARDCORE; otherwise HARD and NORMAL
                // map across and any other world difficulty, PEACEFUL included, becomes EASY.
                if (level.m_6106_().m_5466_()) yield GateDifficulty.HARDCORE;
                Difficulty d = level.m_46791_();
                yield d == Difficulty.HARD ? GateDifficulty.HARD
                        : d == Difficulty.NORMAL ? GateDifficulty.NORMAL : GateDifficulty.EASY;
            }
        };
    }

    /** Starting danger for a fresh gate, scaled by the type's wave multiplier and bonus. */
    public double baselineDp(Level level) {
        GateDifficulty.Values v = GatesConfig.difficultyValues(resolveDifficulty(level));
        // Example: startingBase 10, dpMultiplier 1.5 and bonusDp 2 give 17. A negative bonus that
        // pushes the sum below 0.5 is floored at 0.5.
        return Math.max(0.5, v.startingBase() * type().waves().dpMultiplier() + type().waves().bonusDp());
    }

    // ------------------------------------------------------------------ ticking

    public static void serverTick(Level level, BlockPos pos, BlockState state, GateBlockEntity be) {
        // The cast is unconditional, so this ticker must only be installed on server levels.
        be.tickServer((ServerLevel) level);
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, GateBlockEntity be) {
        ClientHooks.tickGate(be);
    }

    private void tickServer(ServerLevel level) {
        if (broken) return;
        ensureInitialized(level);
        // Counted before the switch, so a state entered on the previous tick reads 1 on this one.
        stateTicks++;
        long time = level.m_46467_();

        // Restore missing frame blocks of the structure.
        if (time % 40 == 0) repairFrames(level);

        // Each case handles one tick for its state; ritual detection runs only every 10 ticks to
        // limit block and entity scans.
        switch (state) {
            case IDLE -> {
                // An idle gate with no waves left, reachable through loaded data, drops to
                // EXHAUSTED without an announcement.
                if (profile.wavesRemaining <= 0) exhaust(level, false);
            }
            case OPENING -> {
                // A saved OPENING state without a session cannot proceed, so it falls back to
                // IDLE.
                if (session == null) { setState(GateState.IDLE); return; }
                tickParticipants(level);
                // tickParticipants can fail the wave and move the gate to IDLE, so the state is
                // checked again before the opening completes.
                if (state == GateState.OPENING && stateTicks >= GatesConfig.OPENING_TICKS.get()) {
                    setState(GateState.ACTIVE);
                    beginStage(level, 0);
                }
            }
            case ACTIVE -> tickWave(level);
            case EXHAUSTED -> {
                if (time % 10 == 0) detectRitual(level);
            }
            case RECHARGING -> tickRecharge(level);
            case RESETTING -> tickReset(level);
        }

        // Flushes the batched changes from wave events at most every 10 world ticks.
        if (syncDirty && time % 10 == 0) syncNow();
    }

    private void repairFrames(ServerLevel level) {
        // Does nothing unless the controller block is still a gate, since facing is read from its
        // state without a fallback.
        BlockState core = m_58900_();
        if (!core.m_60713_(ModBlocks.GATE.get())) return;
        Direction facing = core.m_61143_(GateBlock.FACING);
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++) {
                // Position (1, 0) is this controller, so only the other eight parts of the 3x3 are
                // candidates.
                if (x == 1 && y == 0) continue; // the controller
                BlockPos p = GateMultiblock.partPos(f_58858_, facing, x, y);
                BlockState s = level.m_8055_(p);
                // A part is rebuilt only where the current block is not a frame and its state
                // passes m_247087_, so other blocks placed there are left alone. The rebuilt frame
                // copies the doors-open and locked flags of the current state.
                if (!s.m_60713_(ModBlocks.GATE_FRAME.get()) && s.m_247087_()) {
                    level.m_7731_(p, GateMultiblock.frameState(facing, x, y, state.doorsOpen(), state.locked()), 3);
                }
            }
    }

    // ------------------------------------------------------------------ waves

    /** Starts a wave for the player who opened the gate. Returns true if a wave started. */
    public boolean tryStartWave(ServerPlayer player) {
        if (!(f_58857_ instanceof ServerLevel server)) return false;
        ensureInitialized(server);

        // The checks run in order, busy, then exhausted, then peaceful, and each sends the player
        // a message with the actionBar flag set.
        if (state != GateState.IDLE) {
            player.m_5661_(Component.m_237115_("gate.gates.message.busy"), true);
            return false;
        }
        if (profile.wavesRemaining <= 0) {
            player.m_5661_(Component.m_237115_("gate.gates.message.exhausted"), true);
            return false;
        }
        if (server.m_46791_() == Difficulty.PEACEFUL && !GatesConfig.ALLOW_PEACEFUL.get()) {
            player.m_5661_(Component.m_237115_("gate.gates.message.peaceful"), true);
            return false;
        }

        GateType type = type();
        WaveSession s = new WaveSession();
        s.waveNumber = profile.wavesCleared + 1;
        // Position within the session. With 5 session waves and 5 remaining this is 1; with 2
        // remaining it is 4. The floor of 1 holds if wavesRemaining ever exceeds sessionWaves.
        s.waveInSession = Math.max(1, profile.sessionWaves - profile.wavesRemaining + 1);
        s.stageCount = type.stagesPerWave();
        s.difficulty = resolveDifficulty(server);

        // participants: the knocker plus anyone already in the arena
        Map<UUID, ServerPlayer> joined = new LinkedHashMap<>();
        // LinkedHashMap keeps the knocker first and lets putIfAbsent drop players already added,
        // so each participant is counted once for gear.
        joined.put(player.m_20148_(), player);
        for (ServerPlayer p : playersInArena(server)) joined.putIfAbsent(p.m_20148_(), p);
        s.participants.addAll(joined.keySet());
        // Gear is averaged over the joined players and scaled by GEAR_DP_FACTOR. Example: average
        // 40 with factor 0.25 adds 10 DP.
        s.gearDp = averageGearDp(joined.values()) * GatesConfig.GEAR_DP_FACTOR.get();

        // Example: nextWaveDp 30 plus gearDp 10 is 40, unless MAX_STAGE_DP is lower, in which case
        // the cap applies.
        s.waveStartDp = Math.min(GatesConfig.MAX_STAGE_DP.get(), profile.nextWaveDp + s.gearDp);
        // Taken from the previous wave's kill counts, so the counter reflects how that wave was
        // fought, not this one.
        s.adaptedCounter = WavePlanner.dominantKillMethod(profile.lastWaveKills);
        session = s;
        // Registered at once so the gate is tracked before the first OPENING tick.
        ActiveGates.add(this);

        // setState runs before the sounds and messages so block states and client sync change on
        // this tick.
        setState(GateState.OPENING);
        playSound(server, type.sounds().openOr(), 1.2f, 0.8f);
        playSound(server, type.sounds().waveStartOr(), 3.0f, 1.0f);

        Component name = type.name().m_6881_().m_130940_(ChatFormatting.GOLD);
        broadcast(server,
                Component.m_237110_("gate.gates.message.wave_start",
                        name, s.waveInSession, profile.sessionWaves, fmt(s.waveStartDp),
                        Component.m_237115_("gate.gates.difficulty." + s.difficulty.m_7912_())),
                Component.m_237110_("gate.gates.message.wave_start.immersive",
                        name, s.waveInSession, profile.sessionWaves, dangerWord(s.waveStartDp)), false);
        // A null adaptedCounter means the planner found no dominant kill method, so no warning is
        // sent.
        if (s.adaptedCounter != null) {
            broadcast(server, Component.m_237110_("gate.gates.message.adapted",
                    Component.m_237115_("gate.gates.kill." + s.adaptedCounter))
                    .m_130940_(ChatFormatting.RED), false);
        }
        return true;
    }

    private void beginStage(ServerLevel level, int index) {
        WaveSession s = session;
        if (s == null) return;
        // Every per-stage field is reset here, including the straggler flag, so the glow can fire
        // once per stage.
        s.stageIndex = index;
        s.phase = WaveSession.Phase.SPAWNING;
        s.phaseTicks = 0;
        s.phaseLength = 0;
        s.stats = new WaveSession.StageStats();
        s.stragglersGlowing = false;

        // The stage baseline grows from the wave's start DP by STAGE_GROWTH for each stage index;
        // the pool then adds the accumulated bonus and the previous rollover, capped at
        // MAX_STAGE_DP.
        s.stageBaseline = DpMath.stageBaseline(s.waveStartDp, index, GatesConfig.STAGE_GROWTH.get());
        s.stagePool = DpMath.stagePool(s.stageBaseline, s.accumulatedBonus, s.rollover,
                GatesConfig.MAX_STAGE_DP.get());
        // The previous rollover has just been folded into this pool, so clear it. It is then
        // replaced with the plan's leftover below. The order matters: resetting before
        // stagePool would drop it.
        s.rollover = 0;

        // The planner gets its own Random seeded from a value drawn from the level's random, plus
        // the modded mob list for this gate and type.
        WavePlanner.Result plan = WavePlanner.planStage(type(), s, new Random(level.f_46441_.m_188505_()),
                ModdedMobs.forGate(level, typeId, type()));
        s.queue.clear();
        s.queue.addAll(plan.orders());
        s.stageTotalValue = plan.totalValue();
        s.stageKilledValue = 0;
        s.rollover = plan.rollover();

        s.hazards.clear();
        // The plan decides only how many hazards there are; createHazard rolls the kind and
        // position of each.
        for (int i = 0; i < plan.hazards(); i++) s.hazards.add(createHazard(level));

        // Captured once at stage start; completeStage compares player damage against this total.
        s.stats.participantHealth = participantHealth(level, s);
        // Without this reset, credit left from the previous stage would spawn the first mobs at
        // once.
        spawnCredit = 0;

        // The announcement includes a minimum spend only when the plan reports one above zero.
        var announce = plan.minSpend() > 0
                ? Component.m_237110_("gate.gates.message.stage_start_min",
                index + 1, s.stageCount, plan.orders().size(), fmt(s.stagePool), fmt(plan.minSpend()))
                : Component.m_237110_("gate.gates.message.stage_start",
                index + 1, s.stageCount, plan.orders().size(), fmt(s.stagePool));
        broadcast(level, announce,
                Component.m_237110_("gate.gates.message.stage_start.immersive",
                        index + 1, s.stageCount, plan.orders().size()), true);
        syncDirty = true;
        m_6596_();
    }

    private void tickWave(ServerLevel level) {
        WaveSession s = session;
        if (s == null) { setState(GateState.IDLE); return; }
        s.phaseTicks++;
        tickParticipants(level);
        if (session == null) return; // participants handling may have failed the wave

        if (s.phase == WaveSession.Phase.SPAWNING) {
            s.stats.ticks++;
            // Example: SPAWNS_PER_SECOND 2 adds 0.1 credit a tick, so one mob spawns every 10
            // ticks while the queue has entries.
            spawnCredit += GatesConfig.SPAWNS_PER_SECOND.get() / 20.0;
            int cap = GatesConfig.MOB_CAP.get();
            // Stops at the mob cap or an empty queue; leftover credit carries to the next tick.
            while (spawnCredit >= 1 && !s.queue.isEmpty() && s.alive.size() < cap) {
                spawnCredit -= 1;
                spawnNext(level, s);
            }
            if (spawnCredit > 2) spawnCredit = 2; // don't bank spawns while capped

            // Reconciliation runs once a second of phase time, which also paces the missing-mob
            // checks in validateAlive.
            if (s.phaseTicks % 20 == 0) validateAlive(level, s);
            tickHazards(level, s);

            // A stage ends only when nothing is queued and nothing tracked remains; mobs that
            // failed to spawn were already settled in spawnNext.
            if (s.queue.isEmpty() && s.alive.isEmpty()) completeStage(level);
        } else {
            // In a cooldown, the next stage starts once phaseTicks reaches phaseLength; a zero
            // length starts it on the next tick.
            if (s.phaseTicks >= s.phaseLength) beginStage(level, s.stageIndex + 1);
        }
        // Marks the progress display for the batched sync in tickServer about once a second.
        if (s.phaseTicks % 20 == 0) syncDirty = true;
    }

    private void spawnNext(ServerLevel level, WaveSession s) {
        // Orders are taken from the front, so they spawn in the order the planner queued them.
        WaveSession.SpawnOrder order = s.queue.remove(0);
        Mob mob = EnemySpawner.spawn(level, this, order);
        if (mob == null) {
            // never materialized - count it as settled so the stage can still complete
            s.stageKilledValue += order.value();
        } else {
            // The mob's position is stored as a packed long so validateAlive can test whether its
            // chunk is loaded after the entity disappears.
            s.alive.put(mob.m_20148_(), new WaveSession.Tracked(order.value(), mob.m_20183_().m_121878_()));
        }
        m_6596_();
    }

    /** Reconcile the alive-map with reality: re-leash stragglers, retarget, glow the last few. */
    private void validateAlive(ServerLevel level, WaveSession s) {
        // Distances are compared squared; a leash of 32 is checked against 1024.
        double leash = GatesConfig.LEASH_RADIUS.get();
        Vec3 center = Vec3.m_82512_(f_58858_);
        Iterator<Map.Entry<UUID, WaveSession.Tracked>> it = s.alive.entrySet().iterator();
        while (it.hasNext()) {
            var e = it.next();
            WaveSession.Tracked t = e.getValue();
            Entity entity = level.m_8791_(e.getKey());
            if (entity == null || !entity.m_6084_()) {
                // the chunk may simply be unloaded - don't count the kill just because we
                // can't see it yet; wait a few checks before concluding it died some other way
                if (entity == null && !level.m_46749_(BlockPos.m_122022_(t.lastPos))
                        || entity == null && ++t.missingChecks < 3) continue;
                // Reached when the entity exists but m_6084_ is false, or when it has been missing
                // from a loaded chunk for three checks in a row: missingChecks takes 1 and 2 with
                // continue, and 3 falls through, about 40 ticks after the first miss. An unloaded
                // chunk short-circuits before the increment, so it never advances the count.
                it.remove();
                s.stageKilledValue += t.value;
                s.waveKills.merge(KillMethod.OTHER, 1, Integer::sum);
                continue;
            }
            // A mob seen again resets its miss count, so only consecutive misses count toward
            // settling it.
            t.missingChecks = 0;
            t.lastPos = entity.m_20183_().m_121878_();

            // Strayed mobs are teleported to a fresh spawn position from EnemySpawner.findSpawnPos
            // rather than their old one.
            if (entity.m_20182_().m_82557_(center) > leash * leash) {
                // pull mobs that strayed too far back into the arena
                Vec3 back = EnemySpawner.findSpawnPos(level, this, entity.m_6095_());
                entity.m_6021_(back.f_82479_, back.f_82480_, back.f_82481_);
                level.m_8767_(ParticleTypes.f_123789_,
                        back.f_82479_, back.f_82480_ + 1, back.f_82481_, 20, 0.4, 0.8, 0.4, 0.05);
            }
            // A mob whose target is missing or no longer passes m_6084_ is pointed at the nearest
            // participant; it keeps its state if none is in range.
            if (entity instanceof Mob mob && (mob.m_5448_() == null || !mob.m_5448_().m_6084_())) {
                Player target = nearestParticipant(level, entity.m_20182_());
                if (target != null) mob.m_6710_(target);
            }
        }

        // endgame help: glow the last few if the stage is taking forever
        int stragglers = GatesConfig.GLOW_STRAGGLER_COUNT.get();
        // All four must hold: the flag is still unset, the queue is empty, at most
        // GLOW_STRAGGLER_COUNT mobs remain, and the stage has run at least GLOW_AFTER_SECONDS.
        // Example: count 3 and 60 seconds means three or fewer mobs after 1200 stage ticks.
        if (!s.stragglersGlowing && s.queue.isEmpty() && !s.alive.isEmpty()
                && s.alive.size() <= stragglers
                && s.stats.ticks >= GatesConfig.GLOW_AFTER_SECONDS.get() * 20) {
            for (UUID id : s.alive.keySet()) {
                if (level.m_8791_(id) instanceof LivingEntity living) {
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19619_, -1, 0, false, false));
                }
            }
            // Set even if some ids did not resolve to loaded entities, so the glow is tried once
            // per stage.
            s.stragglersGlowing = true;
        }
    }

    /** Entity-death entry point for wave mobs. */
    public void onWaveMobDeath(LivingEntity entity, DamageSource source) {
        WaveSession s = session;
        if (s == null) return;
        // remove returns null for mobs this session does not track or has already settled, so each
        // mob's value is counted once.
        WaveSession.Tracked t = s.alive.remove(entity.m_20148_());
        if (t == null) return;
        s.stageKilledValue += t.value;
        // The death is recorded under the kill method from WaveMobs.classify, which feeds the next
        // wave's adapted counter through profile.lastWaveKills.
        s.waveKills.merge(WaveMobs.classify(source), 1, Integer::sum);
        syncDirty = true;
        m_6596_();
    }

    public void onParticipantDamaged(ServerPlayer player, float amount) {
        WaveSession s = session;
        // Damage counts only while mobs are spawning and only for participants, so cooldown hits
        // do not hurt the stage score.
        if (s == null || s.phase != WaveSession.Phase.SPAWNING || !s.participants.contains(player.m_20148_())) return;
        s.stats.playerDamage += amount;
    }

    public void onBlocksDestroyed(int count) {
        WaveSession s = session;
        // Unlike damage, destroyed blocks are counted in any phase while a session exists.
        if (s != null) s.stats.blocksDestroyed += count;
    }

    // ------------------------------------------------------------------ stage / wave completion

    private void completeStage(ServerLevel level) {
        WaveSession s = session;
        if (s == null) return;

        // par scales with the stage's content
        double par = GatesConfig.PAR_BASE.get() + GatesConfig.PAR_PER_DP.get() * s.stageTotalValue;
        // Par time in seconds is PAR_BASE plus PAR_PER_DP times the stage's total value; with 30
        // and 2 and a total of 20, par is 70 seconds.
        PerformanceMath.Settings ps = performanceSettings();
        // Participant health is floored at 20 so a stage with no online participants still has a
        // positive value to compare damage against.
        PerformanceMath.Input in = new PerformanceMath.Input(
                s.stats.ticks / 20.0, par, s.stats.playerDamage,
                Math.max(20.0, s.stats.participantHealth), s.stats.blocksDestroyed);
        double score = PerformanceMath.score(in, ps);
        // The score becomes a signed fraction: positive raises later stages, negative lowers them.
        double pct = PerformanceMath.bonusPercent(score, ps);

        GateDifficulty.Values dv = GatesConfig.difficultyValues(s.difficulty);
        // The bonus is scaled by the difficulty's bonusMultiplier, and the running total may not
        // drop below zero, so a poor stage cannot push later pools under the baseline.
        double bonus = DpMath.stageBonusDp(s.stagePool, pct, dv.bonusMultiplier());
        s.accumulatedBonus = Math.max(0, s.accumulatedBonus + bonus);
        s.lastStageBonus = bonus;
        s.lastBonusPercent = pct;
        s.bonusPercentSum += pct;
        s.stagesScored++;
        s.hazards.clear();

        // Green for a positive percent, red for negative, gray for exactly zero.
        ChatFormatting color = pct > 0 ? ChatFormatting.GREEN
                : pct < 0 ? ChatFormatting.RED : ChatFormatting.GRAY;
        MutableComponent cleared = Component.m_237110_("gate.gates.message.stage_clear.immersive",
                s.stageIndex + 1, s.stageCount);
        // The immersive line gets a restless or calmer note instead of numbers, chosen by the same
        // sign.
        if (pct > 0) cleared.m_130946_(" ").m_7220_(Component.m_237115_("gate.gates.message.restless").m_130940_(ChatFormatting.RED));
        else if (pct < 0) cleared.m_130946_(" ").m_7220_(Component.m_237115_("gate.gates.message.calmer").m_130940_(ChatFormatting.GRAY));
        // The detailed line formats the bonus with explicit signs; pct 0.15 and bonus 3.24 show as
        // "+15% (+3.2 DP)".
        broadcast(level,
                Component.m_237110_("gate.gates.message.stage_clear",
                        s.stageIndex + 1, s.stageCount, String.format(Locale.ROOT, "%.0f", s.stats.ticks / 20.0),
                        fmt(s.stats.playerDamage), s.stats.blocksDestroyed,
                        Component.m_237113_(String.format(Locale.ROOT, "%+.0f%% (%+.1f DP)", pct * 100, bonus)).m_130940_(color)),
                cleared,
                false);

        // stageIndex is zero-based, so with 3 stages indices 0 and 1 lead to a cooldown and index
        // 2 completes the wave.
        if (s.stageIndex + 1 < s.stageCount) {
            s.phase = WaveSession.Phase.COOLDOWN;
            s.phaseTicks = 0;
            // The type supplies the cooldown in seconds for the stage just cleared, converted here
            // to ticks.
            s.phaseLength = type().stageCooldownSeconds(s.stageIndex) * 20;
            playSound(level, type().sounds().stageClearOr(), 1.0f, 1.2f);
        } else {
            completeWave(level);
        }
        syncDirty = true;
        m_6596_();
    }

    private void completeWave(ServerLevel level) {
        WaveSession s = session;
        if (s == null) return;
        GateType type = type();

        double cap = GatesConfig.MAX_STAGE_DP.get();
        // The final DP is the last pool plus its bonus, never below that stage's baseline, and
        // capped. Example: baseline 40, pool 45, bonus -8 gives 37, raised to 40.
        double finalDp = Math.min(cap, Math.max(s.stageBaseline, s.stagePool + s.lastStageBonus));
        GateDifficulty.Values dv = GatesConfig.difficultyValues(s.difficulty);

        profile.lastFinalDp = finalDp;
        profile.peakDp = Math.max(profile.peakDp, finalDp);
        profile.wavesCleared++;
        profile.wavesRemaining = Math.max(0, profile.wavesRemaining - 1);
        // DpMath.waveStartDp derives the next wave's start from this final DP, the difficulty's
        // carryover, the fresh baseline and the cap.
        profile.nextWaveDp = DpMath.waveStartDp(finalDp, dv.carryover(), baselineDp(level), cap);
        profile.lastWaveKills.clear();
        // Replaced wholesale so only the latest wave's kills steer the next adaptedCounter.
        profile.lastWaveKills.putAll(s.waveKills);

        boolean sessionDone = profile.wavesRemaining <= 0;
        // The flag tells rewards whether this wave ended the session.
        WaveRewards.grant(level, this, type, finalDp, s.averageBonusPercent(),
                sessionDone, s.waveInSession, s.participants);
        playSound(level, type.sounds().waveClearOr(), 1.5f, 1.0f);
        broadcast(level, Component.m_237110_("gate.gates.message.wave_clear",
                        s.waveInSession, profile.sessionWaves, fmt(finalDp), fmt(profile.nextWaveDp))
                .m_130940_(ChatFormatting.GOLD),
                Component.m_237110_("gate.gates.message.wave_clear.immersive",
                        s.waveInSession, profile.sessionWaves).m_130940_(ChatFormatting.GOLD), false);

        // The session is cleared before the state changes, so the boss bar is hidden and
        // ActiveGates is left before exhaust or IDLE is applied.
        endSession();
        if (sessionDone) {
            exhaust(level, true);
        } else {
            setState(GateState.IDLE);
            playSound(level, type.sounds().closeOr(), 1.2f, 0.8f);
        }
    }

    public void failWave(ServerLevel level, boolean penalty) {
        WaveSession s = session;
        if (s == null) return;
        // remove the remaining wave mobs
        for (UUID id : s.alive.keySet()) {
            Entity e = level.m_8791_(id);
            if (e != null) {
                level.m_8767_(ParticleTypes.f_123759_,
                        e.m_20185_(), e.m_20186_() + 0.5, e.m_20189_(), 8, 0.3, 0.5, 0.3, 0.02);
                e.m_146870_();
            }
        }
        if (penalty) {
            // Example: 60 DP with a penalty of 0.25 becomes 45, unless the baseline is higher.
            // Admin stops pass false and skip this.
            profile.nextWaveDp = Math.max(baselineDp(level),
                    profile.nextWaveDp * (1 - GatesConfig.FAIL_DP_PENALTY.get()));
        }
        broadcast(level, Component.m_237115_("gate.gates.message.wave_failed")
                .m_130940_(ChatFormatting.RED), false);
        // The session ends before the broadcast would lose it; the broadcast above still reaches
        // distant participants because the session is still set.
        endSession();
        setState(GateState.IDLE);
        playSound(level, type().sounds().closeOr(), 1.2f, 0.6f);
    }

    private void endSession() {
        // Leaves the state alone; every caller sets the next state itself.
        session = null;
        hideBossBar();
        ActiveGates.remove(this);
        m_6596_();
    }

    private void exhaust(ServerLevel level, boolean announce) {
        setState(GateState.EXHAUSTED);
        // Only completeWave passes true; silent exhaustion comes from idle checks and admin
        // commands.
        if (announce) {
            level.m_5594_(null, f_58858_, SoundEvents.f_11738_, SoundSource.BLOCKS, 2.0f, 0.6f);
            broadcast(level, Component.m_237115_("gate.gates.message.defeated")
                    .m_130940_(ChatFormatting.LIGHT_PURPLE), false);
        }
    }

    // ------------------------------------------------------------------ arena helpers

    private List<ServerPlayer> playersInArena(ServerLevel level) {
        double r = GatesConfig.ARENA_RADIUS.get();
        Vec3 c = Vec3.m_82512_(f_58858_);
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : level.m_6907_()) {
            // Players are counted when m_5833_ is false, m_6084_ is true and they are within
            // ARENA_RADIUS of the controller's center, compared as squared distance.
            if (!p.m_5833_() && p.m_6084_() && p.m_20182_().m_82557_(c) <= r * r) out.add(p);
        }
        return out;
    }

    private void tickParticipants(ServerLevel level) {
        WaveSession s = session;
        // Paced by world time, not phaseTicks, so it runs on the same game ticks for the OPENING
        // and ACTIVE states.
        if (s == null || level.m_46467_() % 20 != 0) return;
        List<ServerPlayer> inArena = playersInArena(level);
        // Anyone who walks into the arena joins for good, including for rewards and broadcasts.
        for (ServerPlayer p : inArena) s.participants.add(p.m_20148_());

        updateBossBar(level, s, inArena);

        // Every player in the arena was just added above, so this is true whenever the arena holds
        // anyone at all.
        boolean anyone = inArena.stream().anyMatch(p -> s.participants.contains(p.m_20148_()));
        s.noPlayerTicks = anyone ? 0 : s.noPlayerTicks + 20;
        // Each empty check adds 20 ticks, so a 30-second timeout fails the wave after 30
        // consecutive empty checks.
        if (s.noPlayerTicks >= GatesConfig.FAIL_TIMEOUT_SECONDS.get() * 20) {
            failWave(level, true);
        }
    }

    @Nullable
    public Player nearestParticipant(ServerLevel level, Vec3 from) {
        WaveSession s = session;
        // Searches 1.5 times the arena radius; starting bestDist at r squared ignores anyone
        // farther, and strict less-than keeps the first player found on a tie.
        double r = GatesConfig.ARENA_RADIUS.get() * 1.5;
        Player best = null;
        double bestDist = r * r;
        for (ServerPlayer p : level.m_6907_()) {
            if (p.m_5833_() || p.m_7500_() || !p.m_6084_()) continue;
            // With no session every eligible player counts; during a session only participants are
            // targeted.
            if (s != null && !s.participants.contains(p.m_20148_())) continue;
            double d = p.m_20182_().m_82557_(from);
            if (d < bestDist) { bestDist = d; best = p; }
        }
        return best;
    }

    private double participantHealth(ServerLevel level, WaveSession s) {
        double total = 0;
        for (UUID id : s.participants) {
            // Only participants found as ServerPlayer add their m_21233_ value, so offline
            // participants add nothing.
            if (level.m_46003_(id) instanceof ServerPlayer p) total += p.m_21233_();
        }
        return total;
    }

    private static double averageGearDp(Collection<ServerPlayer> players) {
        double cap = GatesConfig.GEAR_ITEM_DP_CAP.get();
        double total = 0;
        int count = 0;
        for (ServerPlayer p : players) {
            // Players for whom m_7500_ or m_5833_ holds are skipped and not counted, so they
            // neither raise nor dilute the average.
            if (p.m_7500_() || p.m_5833_()) continue;
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                // Each slot's DP is capped at GEAR_ITEM_DP_CAP before summing, so one item cannot
                // dominate. With a cap of 20 and a 50-DP item, only 20 counts.
                total += Math.min(cap, DpRegistry.stack(p.m_6844_(slot)));
            }
            count++;
        }
        // With nobody counted the gear DP is 0.
        return count == 0 ? 0 : total / count;
    }

    // ------------------------------------------------------------------ boss bar

    private void updateBossBar(ServerLevel level, WaveSession s, List<ServerPlayer> inArena) {
        // Created on first use with the type's colour and recreated after hideBossBar; it is not
        // saved, so a reload rebuilds it.
        if (bossBar == null) {
            bossBar = new ServerBossEvent(
                    Component.m_237119_(),
                    bossColor(), BossEvent.BossBarOverlay.NOTCHED_10);
        }
        Component name = type().name();
        // While opening, the fill is stateTicks over OPENING_TICKS clamped to 0..1; the max of 1
        // avoids dividing by zero.
        if (state == GateState.OPENING) {
            bossBar.m_6456_(Component.m_237110_("gate.gates.bossbar.opening",
                    name, s.waveInSession, profile.sessionWaves));
            bossBar.m_142711_(Mth.m_14036_(stateTicks / (float) Math.max(1, GatesConfig.OPENING_TICKS.get()), 0, 1));
        } else if (s.phase == WaveSession.Phase.COOLDOWN) {
            // Whole seconds left by integer division: 200 length minus 50 elapsed leaves 150
            // ticks, shown as 7, with the bar at 0.75.
            int left = Math.max(0, (s.phaseLength - s.phaseTicks) / 20);
            bossBar.m_6456_(Component.m_237110_("gate.gates.bossbar.cooldown",
                    name, s.stageIndex + 1, s.stageCount, left));
            bossBar.m_142711_(Mth.m_14036_(1f - (float) s.phaseTicks / Math.max(1, s.phaseLength), 0, 1));
        } else {
            // The stage percent is floored, so 99.9% shows as 99 until the stage truly completes.
            int pct = (int) Math.floor(s.stageProgress() * 100);
            bossBar.m_6456_(Component.m_237110_("gate.gates.bossbar.stage",
                    name, s.waveInSession, profile.sessionWaves,
                    s.stageIndex + 1, s.stageCount, pct, s.remainingEnemies()));
            bossBar.m_142711_((float) s.stageProgress());
        }
        // sync players
        List<ServerPlayer> current = new ArrayList<>(bossBar.m_8324_());
        // Iterates a copy because players are removed from the bar while looping; then players who
        // just entered the arena are added.
        for (ServerPlayer p : current) if (!inArena.contains(p)) bossBar.m_6539_(p);
        for (ServerPlayer p : inArena) if (!current.contains(p)) bossBar.m_6543_(p);
    }

    private BossEvent.BossBarColor bossColor() {
        // The type's string is matched case-insensitively against the colour names, so "red" gives
        // RED; anything unmatched gives PURPLE.
        String c = type().bossBar().toUpperCase(Locale.ROOT);
        for (BossEvent.BossBarColor bc : BossEvent.BossBarColor.values()) {
            if (bc.name().equals(c)) return bc;
        }
        return BossEvent.BossBarColor.PURPLE;
    }

    private void hideBossBar() {
        if (bossBar != null) {
            // Nulling after m_7706_ lets the next updateBossBar build a fresh bar.
            bossBar.m_7706_();
            bossBar = null;
        }
    }

    // ------------------------------------------------------------------ hazards

    private WaveSession.Hazard createHazard(ServerLevel level) {
        WaveSession.Hazard.Kind[] kinds = WaveSession.Hazard.Kind.values();
        // Kind, distance and offset all come from the level's random.
        var kind = kinds[level.f_46441_.m_188503_(kinds.length)];
        Direction f = facing();
        // Forward distance is 3 to 8 blocks along the facing; the lateral offset is -4 to 4 along
        // f.m_122427_().
        int fwd = 3 + level.f_46441_.m_188503_(6);
        int lat = level.f_46441_.m_188503_(9) - 4;
        BlockPos p = f_58858_.m_5484_(f, fwd).m_5484_(f.m_122427_(), lat);
        return new WaveSession.Hazard(kind, p, GatesConfig.HAZARD_SECONDS.get() * 20);
    }

    private void tickHazards(ServerLevel level, WaveSession s) {
        if (s.hazards.isEmpty()) return;
        double r = GatesConfig.HAZARD_RADIUS.get();
        Iterator<WaveSession.Hazard> it = s.hazards.iterator();
        while (it.hasNext()) {
            WaveSession.Hazard h = it.next();
            // Pre-decrement, so a hazard created with 200 ticks is removed on its 200th tick.
            if (--h.ticksLeft <= 0) { it.remove(); continue; }
            Vec3 c = Vec3.m_82539_(h.center);
            // Every 10 ticks, 12 dust particles in the kind's colour mark the hazard disc.
            if (h.ticksLeft % 10 == 0) {
                Vector3f color = switch (h.kind) {
                    case ENEMY_SPEED -> new Vector3f(0.4f, 0.8f, 1f);
                    case ENEMY_STRENGTH -> new Vector3f(0.9f, 0.2f, 0.2f);
                    case ENEMY_REGENERATION -> new Vector3f(1f, 0.4f, 0.8f);
                    case PLAYER_SLOWNESS -> new Vector3f(0.3f, 0.3f, 0.35f);
                };
                for (int i = 0; i < 12; i++) {
                    double a = level.f_46441_.m_188500_() * Math.PI * 2;
                    // Taking the square root of a uniform value spreads the particles evenly over
                    // the disc's area instead of bunching them at the center.
                    double d = Math.sqrt(level.f_46441_.m_188500_()) * r;
                    level.m_8767_(new DustParticleOptions(color, 1.2f),
                            c.f_82479_ + Math.cos(a) * d, c.f_82480_ + 0.2, c.f_82481_ + Math.sin(a) * d, 1, 0, 0.05, 0, 0);
                }
            }
            // Effects apply every 20 ticks for 40 ticks, so anyone staying inside keeps the effect
            // without gaps.
            if (h.ticksLeft % 20 != 0) continue;
            // The box spans twice the hazard radius across and from one block below to three above
            // the center.
            AABB area = new AABB(c.f_82479_ - r, c.f_82480_ - 1, c.f_82481_ - r, c.f_82479_ + r, c.f_82480_ + 3, c.f_82481_ + r);
            // The slowness kind affects players other than those passing m_7500_ or m_5833_, at
            // amplifier 1; the other kinds affect only entities that WaveMobs.isWaveMob accepts,
            // at amplifier 0.
            if (h.kind == WaveSession.Hazard.Kind.PLAYER_SLOWNESS) {
                for (ServerPlayer p : level.m_45976_(ServerPlayer.class, area)) {
                    if (!p.m_7500_() && !p.m_5833_())
                        p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
                }
            } else {
                for (LivingEntity e : level.m_6443_(LivingEntity.class, area, WaveMobs::isWaveMob)) {
                    switch (h.kind) {
                        case ENEMY_SPEED -> e.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 0));
                        case ENEMY_STRENGTH -> e.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 0));
                        case ENEMY_REGENERATION -> e.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, 0));
                        default -> {}
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------ rituals

    private void detectRitual(ServerLevel level) {
        Direction f = facing();
        int dist = GatesConfig.PEDESTAL_DISTANCE.get();
        // Scans dist x 3 x 3 positions in front of the gate. The first pedestal holding a crystal
        // or a charged anchor starts a ritual, and a crystal on it takes precedence over an anchor.
        for (int d = 1; d <= dist; d++) {
            for (int lat = -1; lat <= 1; lat++) {
                for (int dy = -1; dy <= 1; dy++) {
                    BlockPos p = f_58858_.m_5484_(f, d).m_5484_(f.m_122427_(), lat).m_6630_(dy);
                    if (!level.m_8055_(p).m_60713_(ModBlocks.GATE_PEDESTAL.get())) continue;
                    BlockPos top = p.m_7494_();
                    // A crystal is looked up in the block space directly above the pedestal; the
                    // first one listed is used.
                    List<EndCrystal> crystals = level.m_45976_(EndCrystal.class, new AABB(top));
                    if (!crystals.isEmpty()) {
                        startRecharge(level, crystals.get(0));
                        return;
                    }
                    BlockState anchor = level.m_8055_(top);
                    // The block there must be Blocks.f_50724_ with RespawnAnchorBlock.f_55833_ of
                    // at least 4.
                    if (anchor.m_60713_(Blocks.f_50724_)
                            && anchor.m_61143_(RespawnAnchorBlock.f_55833_) >= 4) {
                        startReset(level, top);
                        return;
                    }
                }
            }
        }
    }

    /** Where the ritual crystal's beam points: the block below the controller. */
    private BlockPos beamTarget() {
        return f_58858_.m_7495_();
    }

    private void startRecharge(ServerLevel level, EndCrystal crystal) {
        // Marks the crystal and aims its beam at beamTarget(); tickRecharge re-aims the beam each
        // tick.
        crystal.m_20331_(true);
        crystal.m_31052_(beamTarget());
        ritualCrystal = crystal.m_20148_();
        ritualTicks = 0;
        setState(GateState.RECHARGING);
        // Registered so the ritual is tracked like a running wave.
        ActiveGates.add(this);
        level.m_5594_(null, f_58858_, SoundEvents.f_11894_, SoundSource.HOSTILE, 3f, 1f);
        level.m_5594_(null, f_58858_, SoundEvents.f_11736_, SoundSource.BLOCKS, 2f, 0.7f);
        broadcast(level, Component.m_237115_("gate.gates.message.recharge_start")
                .m_130940_(ChatFormatting.LIGHT_PURPLE), true);
    }

    private void tickRecharge(ServerLevel level) {
        // Counts before the crystal check, so an aborted ritual still advanced one tick.
        ritualTicks++;
        Entity entity = ritualCrystal == null ? null : level.m_8791_(ritualCrystal);
        // A crystal that is missing, unloaded or no longer passes m_6084_ aborts the ritual,
        // leaving the gate EXHAUSTED.
        if (!(entity instanceof EndCrystal crystal) || !crystal.m_6084_()) {
            abortRitual(level);
            return;
        }
        crystal.m_31052_(beamTarget());
        // Once a second the sound pitch rises by 0.1: 0.5 at tick 0, 1.5 at tick 200.
        if (ritualTicks % 20 == 0) {
            level.m_5594_(null, f_58858_, SoundEvents.f_12286_, SoundSource.BLOCKS,
                    1.5f, 0.5f + ritualTicks / 200f);
        }
        if (ritualTicks >= GatesConfig.RECHARGE_TICKS.get()) {
            crystal.m_146870_();
            level.m_8767_(ParticleTypes.f_123812_,
                    crystal.m_20185_(), crystal.m_20186_(), crystal.m_20189_(), 1, 0, 0, 0, 0);
            level.m_5594_(null, crystal.m_20183_(), SoundEvents.f_11913_, SoundSource.BLOCKS, 2f, 1f);
            level.m_5594_(null, f_58858_, SoundEvents.f_11860_, SoundSource.BLOCKS, 2f, 1f);
            // A recharge restores waves but keeps nextWaveDp, so danger carries into the next
            // session; finishReset also resets the DP.
            profile.sessionWaves = type().wavesPerSession();
            profile.wavesRemaining = profile.sessionWaves;
            profile.sessions++;
            ritualCrystal = null;
            ActiveGates.remove(this);
            setState(GateState.IDLE);
            broadcast(level, Component.m_237110_("gate.gates.message.recharged", profile.sessionWaves, fmt(profile.nextWaveDp))
                    .m_130940_(ChatFormatting.LIGHT_PURPLE),
                    Component.m_237110_("gate.gates.message.recharged.immersive", profile.sessionWaves)
                            .m_130940_(ChatFormatting.LIGHT_PURPLE), false);
        }
    }

    private void startReset(ServerLevel level, BlockPos anchor) {
        // Stored as an immutable copy of the anchor position for use after this call returns.
        ritualPos = anchor.m_7949_();
        ritualTicks = 0;
        setState(GateState.RESETTING);
        ActiveGates.add(this);
        // The anchor is registered separately from the gate, and every exit path unregisters it.
        ActiveGates.addRitualAnchor(level, ritualPos);
        level.m_5594_(null, anchor, SoundEvents.f_12376_, SoundSource.BLOCKS, 1.5f, 0.6f);
        broadcast(level, Component.m_237115_("gate.gates.message.reset_start")
                .m_130940_(ChatFormatting.GOLD), true);
    }

    private void tickReset(ServerLevel level) {
        ritualTicks++;
        // The reset aborts if the stored position is lost or the block there is no longer the
        // anchor.
        if (ritualPos == null) { abortRitual(level); return; }
        BlockState anchor = level.m_8055_(ritualPos);
        if (!anchor.m_60713_(Blocks.f_50724_)) { abortRitual(level); return; }

        // a faint particle beam connecting the anchor to the gate
        Vec3 from = Vec3.m_82512_(ritualPos);
        Vec3 to = Vec3.m_82512_(f_58858_.m_7494_());
        // Every 3 ticks, 9 particles sit at fractions 0, 1/8 up to 1 of the line from the anchor
        // to the block above the controller.
        if (ritualTicks % 3 == 0) {
            for (int i = 0; i <= 8; i++) {
                Vec3 p = from.m_165921_(to, i / 8.0);
                level.m_8767_(ParticleTypes.f_123745_,
                        p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.05, 0.05, 0.05, 0);
            }
        }
        // Each RESET_TICKS_PER_CHARGE ticks one charge drains. Example: 4 charges at 40 ticks each
        // drain at ticks 40, 80, 120 and 160, and the reset finishes at 160.
        if (ritualTicks % GatesConfig.RESET_TICKS_PER_CHARGE.get() == 0) {
            int charge = anchor.m_61143_(RespawnAnchorBlock.f_55833_);
            if (charge > 0) {
                charge--;
                level.m_7731_(ritualPos, anchor.m_61124_(RespawnAnchorBlock.f_55833_, charge), 3);
                level.m_5594_(null, ritualPos,
                        SoundEvents.f_12377_.m_203334_(), SoundSource.BLOCKS, 1.5f, 1f);
            }
            // An anchor already at zero finishes on the first drain tick without playing the drain
            // sound.
            if (charge <= 0) finishReset(level);
        }
    }

    private void finishReset(ServerLevel level) {
        // Besides refilling waves, a reset restores baseline DP and clears the last final DP and
        // kill history.
        profile.sessionWaves = type().wavesPerSession();
        profile.wavesRemaining = profile.sessionWaves;
        profile.nextWaveDp = baselineDp(level);
        profile.lastFinalDp = 0;
        profile.lastWaveKills.clear();
        profile.sessions++;
        // The anchor is unregistered before ritualPos is cleared, since it is the lookup key.
        if (ritualPos != null) ActiveGates.removeRitualAnchor(level, ritualPos);
        ritualPos = null;
        ActiveGates.remove(this);
        setState(GateState.IDLE);
        level.m_5594_(null, f_58858_, SoundEvents.f_12326_, SoundSource.BLOCKS, 2f, 0.8f);
        broadcast(level, Component.m_237110_("gate.gates.message.reset_done", profile.sessionWaves, fmt(profile.nextWaveDp))
                .m_130940_(ChatFormatting.GOLD),
                Component.m_237110_("gate.gates.message.reset_done.immersive", profile.sessionWaves)
                        .m_130940_(ChatFormatting.GOLD), false);
    }

    private void abortRitual(ServerLevel level) {
        // Releases the crystal as onGateBroken does, when it is still loaded.
        if (ritualCrystal != null && level.m_8791_(ritualCrystal) instanceof EndCrystal crystal) {
            crystal.m_20331_(false);
            crystal.m_31052_(null);
        }
        if (ritualPos != null) ActiveGates.removeRitualAnchor(level, ritualPos);
        ritualCrystal = null;
        ritualPos = null;
        ActiveGates.remove(this);
        // Every ritual exits to EXHAUSTED on abort because rituals start only from that state.
        setState(GateState.EXHAUSTED);
        broadcast(level, Component.m_237115_("gate.gates.message.ritual_broken")
                .m_130940_(ChatFormatting.RED), true);
    }

    // ------------------------------------------------------------------ admin surface

    public void adminSetDp(double dp) {
        // Negative input becomes 0.
        profile.nextWaveDp = Math.max(0, dp);
        syncNow();
    }

    public void adminSetWaves(int waves) {
        profile.wavesRemaining = Math.max(0, waves);
        // sessionWaves grows to at least the new remaining count; setting 8 on a 5-wave session
        // makes it 8, so waveInSession stays positive.
        profile.sessionWaves = Math.max(profile.sessionWaves, profile.wavesRemaining);
        // The state switches between EXHAUSTED and IDLE only when no wave or ritual is running;
        // otherwise the new count takes effect when that ends.
        if (f_58857_ instanceof ServerLevel server && session == null && !state.ritual()) {
            if (profile.wavesRemaining > 0 && state == GateState.EXHAUSTED) setState(GateState.IDLE);
            else if (profile.wavesRemaining == 0 && state == GateState.IDLE) exhaust(server, false);
        }
        syncNow();
    }

    public void adminSetType(ResourceLocation id) {
        this.typeId = id;
        syncNow();
    }

    public void adminSetDifficulty(@Nullable GateDifficulty difficulty) {
        profile.difficultyOverride = difficulty;
        syncNow();
    }

    public void adminExhaust() {
        if (!(f_58857_ instanceof ServerLevel server)) return;
        // Each admin action first ends a running wave without the DP penalty, then aborts a
        // ritual, before changing the profile.
        if (session != null) failWave(server, false);
        if (state.ritual()) abortRitual(server);
        profile.wavesRemaining = 0;
        exhaust(server, false);
        syncNow();
    }

    public void adminRecharge() {
        if (!(f_58857_ instanceof ServerLevel server)) return;
        if (session != null) failWave(server, false);
        if (state.ritual()) abortRitual(server);
        // Admin recharge copies the ritual's outcome, keeping nextWaveDp.
        profile.sessionWaves = type().wavesPerSession();
        profile.wavesRemaining = profile.sessionWaves;
        profile.sessions++;
        setState(GateState.IDLE);
        syncNow();
    }

    public void adminReset() {
        if (!(f_58857_ instanceof ServerLevel server)) return;
        if (session != null) failWave(server, false);
        if (state.ritual()) abortRitual(server);
        profile.sessionWaves = type().wavesPerSession();
        profile.wavesRemaining = profile.sessionWaves;
        // Admin reset copies finishReset's outcome, returning DP to baseline.
        profile.nextWaveDp = baselineDp(server);
        profile.lastFinalDp = 0;
        profile.lastWaveKills.clear();
        profile.sessions++;
        setState(GateState.IDLE);
        syncNow();
    }

    public void adminStopWave() {
        // Does nothing when idle or on the client.
        if (f_58857_ instanceof ServerLevel server && session != null) failWave(server, false);
    }

    // ------------------------------------------------------------------ state sync

    private void setState(GateState newState) {
        state = newState;
        // Zeroing stateTicks here gives each state its own timer, which OPENING uses.
        stateTicks = 0;
        applyBlockStates();
        syncNow();
    }

    private void applyBlockStates() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            // Flags the multiblock's blocks through GateMultiblock.updateStates with the new
            // state's door and lock flags.
            GateMultiblock.updateStates(f_58857_, f_58858_, state.doorsOpen(), state.locked());
        }
    }

    private void playSound(ServerLevel level, SoundEvent sound, float volume, float pitch) {
        // Sounds come from the block above the controller.
        level.m_5594_(null, f_58858_.m_7494_(), sound, SoundSource.BLOCKS, volume, pitch);
    }

    private void broadcast(ServerLevel level, Component message, boolean actionBar) {
        // Sends the same component as both the detailed and the immersive form.
        broadcast(level, message, message, actionBar);
    }

    /** Sends to participants and players near the gate, numeric or immersive per player. */
    private void broadcast(ServerLevel level, Component detailed, Component immersive, boolean actionBar) {
        // Non-participants hear messages within ARENA_RADIUS plus 16; with a radius of 24, that is
        // 40 blocks. Participants receive them anywhere in the level.
        double r = GatesConfig.ARENA_RADIUS.get() + 16;
        Vec3 c = Vec3.m_82512_(f_58858_);
        for (ServerPlayer p : level.m_6907_()) {
            boolean participant = session != null && session.participants.contains(p.m_20148_());
            if (!participant && p.m_20182_().m_82557_(c) > r * r) continue;
            p.m_5661_(showsNumbers(p) ? detailed : immersive, actionBar);
        }
    }

    public static boolean showsNumbers(Player player) {
        return switch (GatesConfig.SHOW_DANGER_POINTS.get()) {
            case ALWAYS -> true;
            case NEVER -> false;
            // In CREATIVE mode, only players passing m_7500_ or m_5833_ see numbers.
            case CREATIVE -> player.m_7500_() || player.m_5833_();
        };
    }

    // ------------------------------------------------------------------ io

    public void syncNow() {
        // Clearing the flag here means a direct sync also satisfies any pending batched one.
        syncDirty = false;
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            // Sends with flag 2, passing the same state as old and new.
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 2);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        saveCommon(tag);
        // Session and ritual data go only into the full save; m_5995_ sends the shared fields plus
        // the ClientWave summary.
        if (session != null) tag.m_128365_("Session", session.save());
        if (ritualCrystal != null) tag.m_128362_("RitualCrystal", ritualCrystal);
        if (ritualPos != null) tag.m_128356_("RitualPos", ritualPos.m_121878_());
        tag.m_128405_("RitualTicks", ritualTicks);
    }

    private void saveCommon(CompoundTag tag) {
        // typeId is omitted when null, and loading reads a missing key back as null.
        if (typeId != null) tag.m_128359_("GateType", typeId.toString());
        tag.m_128365_("Profile", profile.save());
        tag.m_128359_("State", state.name());
        tag.m_128405_("StateTicks", stateTicks);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A malformed "GateType" string is passed to ResourceLocation.m_135820_, the same parser
        // attune uses for the config value.
        typeId = tag.m_128441_("GateType") ? ResourceLocation.m_135820_(tag.m_128461_("GateType")) : null;
        profile = tag.m_128441_("Profile") ? GateProfile.load(tag.m_128469_("Profile")) : new GateProfile();
        // Without a "State" key the current state is kept rather than reset.
        if (tag.m_128441_("State")) state = GateState.byName(tag.m_128461_("State"));
        stateTicks = tag.m_128451_("StateTicks");
        session = tag.m_128441_("Session") ? WaveSession.load(tag.m_128469_("Session")) : null;
        ritualCrystal = tag.m_128403_("RitualCrystal") ? tag.m_128342_("RitualCrystal") : null;
        ritualPos = tag.m_128441_("RitualPos") ? BlockPos.m_122022_(tag.m_128454_("RitualPos")) : null;
        ritualTicks = tag.m_128451_("RitualTicks");

        // Only tags from m_5995_ carry "ClientWave"; on the client its absence means the wave
        // ended, so the snapshot is cleared.
        if (tag.m_128441_("ClientWave")) {
            CompoundTag w = tag.m_128469_("ClientWave");
            clientWave = new ClientWave(
                    w.m_128451_("Wave"), w.m_128451_("Stage"), w.m_128451_("Stages"),
                    w.m_128471_("Cooldown"), w.m_128457_("Progress"), w.m_128459_("Pool"),
                    w.m_128451_("Remaining"), w.m_128451_("PhaseTicks"), w.m_128451_("PhaseLength"),
                    w.m_128459_("LastBonus"), w.m_128461_("Adapted"), w.m_128459_("Gear"));
        } else if (f_58857_ != null && f_58857_.f_46443_) {
            clientWave = null;
        }
    }

    /** Sync data for the client renderer and HUD. */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        saveCommon(tag);
        WaveSession s = session;
        if (s != null) {
            CompoundTag w = new CompoundTag();
            w.m_128405_("Wave", s.waveInSession);
            w.m_128405_("Stage", s.stageIndex + 1);
            w.m_128405_("Stages", s.stageCount);
            w.m_128379_("Cooldown", s.phase == WaveSession.Phase.COOLDOWN);
            w.m_128350_("Progress", (float) s.stageProgress());
            // Before the first stage the pool is still 0, so the wave's start DP is sent instead.
            w.m_128347_("Pool", s.stagePool > 0 ? s.stagePool : s.waveStartDp);
            w.m_128405_("Remaining", s.remainingEnemies());
            w.m_128405_("PhaseTicks", s.phaseTicks);
            w.m_128405_("PhaseLength", s.phaseLength);
            w.m_128347_("LastBonus", s.lastBonusPercent);
            w.m_128347_("Gear", s.gearDp);
            // A missing counter is sent as an empty string because the tag cannot store null.
            w.m_128359_("Adapted", s.adaptedCounter == null ? "" : s.adaptedCounter);
            tag.m_128365_("ClientWave", w);
        }
        return tag;
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from m_5995_, so clients receive the same fields as the initial
        // chunk load.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public AABB getRenderBoundingBox() {
        // The box is built from the controller block with the constants 2.5 and 3.5 so rendering
        // covers more than that single block.
        return new AABB(f_58858_).m_82377_(2.5, 0, 2.5).m_82363_(0, 3.5, 0);
    }

    // ------------------------------------------------------------------ player interaction

    private static final double[] DANGER_STEPS = {12, 25, 50, 100, 200};
    /**
     * Each has one more entry than DANGER_STEPS has thresholds, so dangerWord's index, ranging 0
     * to DANGER_STEPS.length, always fits.
     */
    private static final String[] DANGER_WORDS = {"calm", "uneasy", "menacing", "dire", "deadly", "apocalyptic"};
    private static final ChatFormatting[] DANGER_COLORS = {
            ChatFormatting.GREEN, ChatFormatting.YELLOW, ChatFormatting.GOLD,
            ChatFormatting.RED, ChatFormatting.DARK_RED,
            ChatFormatting.DARK_PURPLE
    };
    /**
     * Block event id for the knock, sent by onPlayerUse and handled in m_7531_.
     */
    public static final int EVENT_BANG = 1;
    /** Ticks within which a second knock opens the gate. */
    private static final int OPEN_CONFIRM_TICKS = 80;

    /** The reading the tools give: a word for what to expect, not a number to calculate with. */
    public static Component dangerWord(double dp) {
        int i = 0;
        // Counts the thresholds reached. 30 DP passes 12 and 25 but not 50, giving index 2,
        // "menacing"; 200 or more gives index 5.
        while (i < DANGER_STEPS.length && dp >= DANGER_STEPS[i]) {
            i++;
        }
        return Component.m_237115_("gate.gates.danger." + DANGER_WORDS[i])
                .m_130940_(DANGER_COLORS[i]);
    }

    /**
     * Per-player tick of a first knock. Entries are consumed on that player's next click and are
     * not saved, so a reload forgets pending knocks.
     */
    private final Map<UUID, Long> openRequests = new HashMap<>();

    /**
     * Right-click: knock, then knock again within a few seconds to open; sneak-click for
     * the status line.
     */
    public void onPlayerUse(ServerPlayer player, boolean sneaking) {
        if (!(f_58857_ instanceof ServerLevel server)) return;
        ensureInitialized(server);

        // A sneaking click always shows status and never knocks, whatever the state.
        if (sneaking) {
            player.m_5661_(statusLine(player), true);
            return;
        }
        switch (state) {
            case IDLE -> {
                // An idle gate with no waves shows the hint instead of recording a knock.
                if (profile.wavesRemaining <= 0) {
                    player.m_5661_(Component
                            .m_237115_("gate.gates.message.defeated_hint"), true);
                    return;
                }
                long now = server.m_46467_();
                // The entry is removed either way. A knock at 1000 followed by one at 1060 (60
                // ticks) opens; a second at 1090 (90 ticks) counts as a new first knock.
                Long asked = openRequests.remove(player.m_20148_());
                if (asked != null && now - asked <= OPEN_CONFIRM_TICKS) {
                    tryStartWave(player);
                } else {
                    openRequests.put(player.m_20148_(), now);
                    // The block event plays the knock animation on clients through m_7531_.
                    server.m_7696_(f_58858_, m_58900_().m_60734_(), EVENT_BANG, 0);
                    playSound(server, type().sounds().bangOr(), 1.0f, 0.7f);
                    player.m_5661_(Component
                            .m_237110_("gate.gates.message.knock", type().name()), true);
                }
            }
            // While opening or active, any click just shows status.
            case OPENING, ACTIVE -> player.m_5661_(statusLine(player), true);
            case EXHAUSTED -> player.m_5661_(Component
                    .m_237115_("gate.gates.message.defeated_hint"), true);
            case RECHARGING, RESETTING -> player.m_5661_(Component
                    .m_237115_("gate.gates.message.ritual_busy"), true);
        }
    }

    /** Action-bar status: name, wave or session progress, and danger. */
    private Component statusLine(Player player) {
        var line = type().name().m_6881_().m_130940_(ChatFormatting.GOLD)
                .m_130946_(" - ");
        // An exhausted gate shows only its name and the exhausted text, with no danger reading.
        if (state == GateState.EXHAUSTED) {
            return line.m_7220_(Component.m_237115_("gate.gates.state.exhausted"));
        }
        WaveSession s = session;
        if (s != null) {
            line.m_7220_(Component.m_237110_("gate.gates.message.status_wave",
                    s.waveInSession, profile.sessionWaves, s.stageIndex + 1, s.stageCount));
        } else {
            line.m_7220_(Component.m_237110_("gate.gates.message.status_idle",
                    Math.max(0, profile.wavesRemaining), profile.sessionWaves));
        }
        line.m_130946_(" - ").m_7220_(Component.m_237110_("gate.gates.message.danger",
                dangerWord(profile.nextWaveDp)));
        // The numeric DP is appended only for players who see numbers.
        if (showsNumbers(player)) line.m_130946_(" (" + fmt(profile.nextWaveDp) + " DP)");
        return line;
    }

    @Override
    public boolean m_7531_(int id, int param) {
        // Both sides accept the knock event; only the client starts the animation and sets its
        // 30-tick countdown.
        if (id == EVENT_BANG) {
            if (f_58857_ != null && f_58857_.f_46443_) {
                bangAnimation.m_216977_(clientAge);
                bangTicksLeft = 30;
            }
            return true;
        }
        return super.m_7531_(id, param);
    }

    // ------------------------------------------------------------------ helpers

    public static String fmt(double v) {
        // Locale.ROOT keeps the decimal point a dot: 12.345 gives "12.3".
        return String.format(Locale.ROOT, "%.1f", v);
    }

    /** Up to three decimal places, trailing zeros stripped. */
    public static String fmtExact(double v) {
        String s = String.format(Locale.ROOT, "%.3f", v);
        // Trailing zeros are stripped, then a bare dot: 2.5 becomes "2.500", then "2.5"; 3 becomes
        // "3.000", "3.", then "3".
        s = s.replaceAll("0+$", "");
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    private static PerformanceMath.Settings performanceSettings() {
        // Built fresh from config on each call, so edits take effect at the next completed stage.
        return new PerformanceMath.Settings(
                GatesConfig.FAST_RATIO.get(), GatesConfig.SLOW_RATIO.get(),
                GatesConfig.HEAVY_DAMAGE.get(), GatesConfig.HEAVY_BLOCKS.get(),
                GatesConfig.BONUS_MIN.get(), GatesConfig.BONUS_MAX.get(),
                GatesConfig.PENALTY_MIN.get(), GatesConfig.PENALTY_MAX.get());
    }
}
