/*
 * Holds the mutable state of one wave battle: phase timing, stage sizing and bonus figures, the
 * queue of pending spawns, the enemies still alive, per-stage statistics, participants and arena
 * hazards. State lives in public fields with no access control, and three derived methods read
 * them to give stage progress, enemies remaining and the average bonus percent. save writes every
 * field into one CompoundTag under fixed keys, using nested lists and compounds for collections.
 * load reads the same keys back into a fresh instance, so a key renamed in one method must be
 * renamed in the other. On load, an unreadable phase, difficulty, entity id or hazard kind is
 * replaced by a default or skipped.
 */
package org.galvono.gates.wave;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.gate.GateDifficulty;

/**
 * Plain data about a battle in progress, with NBT save and load.
 */
public class WaveSession {

    /**
     * Saved by name; load turns a name it does not recognise back into SPAWNING.
     */
    public enum Phase { SPAWNING, COOLDOWN }

    /** One enemy waiting to be spawned. */
    public record SpawnOrder(ResourceLocation entity, List<Mod> mods, double value, @Nullable String nbt) {
        public record Mod(ResourceLocation id, int tier) {}

        /**
         * The Nbt key is written only when nbt is non-null, so load can tell "no nbt" apart by
         * checking for the key. Mods are written in list order, each as its own compound with Id
         * and Tier.
         */
        CompoundTag save() {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("Entity", entity.toString());
            tag.m_128347_("Value", value);
            if (nbt != null) {
                tag.m_128359_("Nbt", nbt);
            }
            ListTag mods = new ListTag();
            for (Mod mod : this.mods) {
                CompoundTag m = new CompoundTag();
                m.m_128359_("Id", mod.id.toString());
                m.m_128405_("Tier", mod.tier);
                mods.add(m);
            }
            tag.m_128365_("Mods", mods);
            return tag;
        }

        /**
         * A mod whose Id does not parse is dropped, not failed. An entity that does not parse
         * falls back to minecraft:zombie, so a damaged entry still yields an order that can spawn.
         */
        static SpawnOrder load(CompoundTag tag) {
            List<Mod> mods = new ArrayList<>();
            for (Tag t : tag.m_128437_("Mods", 10)) {
                CompoundTag m = (CompoundTag) t;
                ResourceLocation id = ResourceLocation.m_135820_(m.m_128461_("Id"));
                if (id != null) {
                    mods.add(new Mod(id, m.m_128451_("Tier")));
                }
            }
            ResourceLocation entity = ResourceLocation.m_135820_(tag.m_128461_("Entity"));
            return new SpawnOrder(entity == null ? new ResourceLocation("minecraft", "zombie") : entity,
                    mods, tag.m_128459_("Value"), tag.m_128441_("Nbt") ? tag.m_128461_("Nbt") : null);
        }
    }

    /** A spawned enemy still alive: its value and last known position. */
    public static final class Tracked {
        public final double value;
        /**
         * Packed into a long; save and load carry it under Pos without unpacking.
         */
        public long lastPos;
        /**
         * Not written by save, so every entry restored by load starts again at 0.
         */
        public int missingChecks;

        public Tracked(double value, long lastPos) {
            this.value = value;
            this.lastPos = lastPos;
        }
    }

    /** Statistics gathered over the current stage. */
    public static final class StageStats {
        public int ticks;
        public double playerDamage;
        public int blocksDestroyed;
        public double participantHealth;
    }

    /** A timed area effect in the arena. */
    public static final class Hazard {
        public enum Kind { ENEMY_SPEED, ENEMY_STRENGTH, ENEMY_REGENERATION, PLAYER_SLOWNESS }

        public final Kind kind;
        public final BlockPos center;
        /**
         * Mutable, unlike kind and center; it is saved and restored under Ticks.
         */
        public int ticksLeft;

        public Hazard(Kind kind, BlockPos center, int ticksLeft) {
            this.kind = kind;
            this.center = center;
            this.ticksLeft = ticksLeft;
        }
    }

    // --- identity & phase ---
    public int waveNumber;
    public int waveInSession;
    public int stageIndex;
    public int stageCount;
    public Phase phase = Phase.SPAWNING;
    public int phaseTicks;
    public int phaseLength;

    // --- sizing ---
    public double waveStartDp;
    public double gearDp;
    public double stageBaseline;
    public double stagePool;

    public double accumulatedBonus;
    public double rollover;

    public double lastStageBonus;
    public double lastBonusPercent;
    public double bonusPercentSum;
    public int stagesScored;

    public GateDifficulty difficulty = GateDifficulty.NORMAL;
    /** The adapted counter type, or {@code null} if none is set. */
    @Nullable public String adaptedCounter;

    // --- the current stage ---
    public final List<SpawnOrder> queue = new ArrayList<>();
    /**
     * Insertion order is kept. save writes entries in that order and load puts them back in the
     * same order, so iteration order survives a round trip.
     */
    public final Map<UUID, Tracked> alive = new LinkedHashMap<>();
    /**
     * Same units as SpawnOrder.value; this total and stageKilledValue are the two inputs to
     * stageProgress.
     */
    public double stageTotalValue;
    public double stageKilledValue;
    public final SpawnPlanner.Inflation inflation = new SpawnPlanner.Inflation();
    /**
     * Saved as a compound keyed by each method's id() and rebuilt through KillMethod.byId on load.
     */
    public final EnumMap<KillMethod, Integer> waveKills = new EnumMap<>(KillMethod.class);
    /**
     * Not final, so a stage's statistics can be replaced wholesale with a new instance.
     */
    public StageStats stats = new StageStats();

    // --- presence ---
    public final Set<UUID> participants = new HashSet<>();
    public int noPlayerTicks;
    public boolean stragglersGlowing;

    // --- arena ---
    public final List<Hazard> hazards = new ArrayList<>();

    // ===== derived =====

    /** Fraction of this stage's enemy value killed, capped at 1. */
    public double stageProgress() {
        // Guards the division. With no value in the stage, a stage in cooldown counts as done
        // (1.0) and a spawning stage as not started (0.0).
        if (stageTotalValue <= 0) {
            return phase == Phase.COOLDOWN ? 1.0 : 0.0;
        }
        // Overkill is clipped. For example, total 200 with 50 killed gives 0.25, and total 200
        // with 250 killed gives 1.0.
        return Math.min(1.0, stageKilledValue / stageTotalValue);
    }

    public int remainingEnemies() {
        // Counts orders not yet spawned plus enemies still tracked. For example, 4 queued and 3
        // alive gives 7.
        return queue.size() + alive.size();
    }

    public double averageBonusPercent() {
        // The zero check stops a division by zero. For example, a sum of 30 over 3 scored stages
        // gives 10.
        return stagesScored == 0 ? 0.0 : bonusPercentSum / stagesScored;
    }

    // ===== persistence =====

    public CompoundTag save() {
        // Every scalar field goes in under its own key. Collections become lists or compounds, and
        // empty ones are still written as empty containers.
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("WaveNumber", waveNumber);
        tag.m_128405_("WaveInSession", waveInSession);
        tag.m_128405_("StageIndex", stageIndex);
        tag.m_128405_("StageCount", stageCount);
        tag.m_128359_("Phase", phase.name());
        tag.m_128405_("PhaseTicks", phaseTicks);
        tag.m_128405_("PhaseLength", phaseLength);
        tag.m_128347_("WaveStartDp", waveStartDp);
        tag.m_128347_("GearDp", gearDp);
        tag.m_128347_("StageBaseline", stageBaseline);
        tag.m_128347_("StagePool", stagePool);
        tag.m_128347_("AccumulatedBonus", accumulatedBonus);
        tag.m_128347_("Rollover", rollover);
        tag.m_128347_("LastStageBonus", lastStageBonus);
        tag.m_128347_("LastBonusPercent", lastBonusPercent);
        tag.m_128347_("BonusPercentSum", bonusPercentSum);
        tag.m_128405_("StagesScored", stagesScored);
        // Stored under its serialized name; load resolves it with GateDifficulty.byName.
        tag.m_128359_("Difficulty", difficulty.m_7912_());
        if (adaptedCounter != null) {
            tag.m_128359_("Adapted", adaptedCounter);
        }
        ListTag queue = new ListTag();
        for (SpawnOrder order : this.queue) {
            queue.add(order.save());
        }
        tag.m_128365_("Queue", queue);
        ListTag alive = new ListTag();
        // Each alive entry keeps only Id, Value and Pos.
        this.alive.forEach((id, t) -> {
            CompoundTag e = new CompoundTag();
            e.m_128362_("Id", id);
            e.m_128347_("Value", t.value);
            e.m_128356_("Pos", t.lastPos);
            alive.add(e);
        });
        tag.m_128365_("Alive", alive);
        tag.m_128347_("StageTotal", stageTotalValue);
        tag.m_128347_("StageKilled", stageKilledValue);
        CompoundTag inflation = new CompoundTag();
        CompoundTag units = new CompoundTag();
        // Each inflation entry is written with its string key as the tag key and its integer as
        // the value, so the map round-trips key for key.
        this.inflation.units.forEach(units::m_128405_);
        CompoundTag mods = new CompoundTag();
        this.inflation.mods.forEach(mods::m_128405_);
        inflation.m_128365_("Units", units);
        inflation.m_128365_("Mods", mods);
        tag.m_128365_("Inflation", inflation);
        CompoundTag kills = new CompoundTag();
        waveKills.forEach((m, c) -> kills.m_128405_(m.id(), c));
        tag.m_128365_("Kills", kills);
        CompoundTag stats = new CompoundTag();
        stats.m_128405_("Ticks", this.stats.ticks);
        stats.m_128347_("PlayerDamage", this.stats.playerDamage);
        stats.m_128405_("Blocks", this.stats.blocksDestroyed);
        stats.m_128347_("Health", this.stats.participantHealth);
        tag.m_128365_("Stats", stats);
        // Each participant id is wrapped in its own compound under Id, because the list holds
        // compound entries.
        ListTag participants = new ListTag();
        for (UUID id : this.participants) {
            CompoundTag e = new CompoundTag();
            e.m_128362_("Id", id);
            participants.add(e);
        }
        tag.m_128365_("Participants", participants);
        tag.m_128405_("NoPlayerTicks", noPlayerTicks);
        tag.m_128379_("Glowing", stragglersGlowing);
        ListTag hazards = new ListTag();
        for (Hazard h : this.hazards) {
            CompoundTag e = new CompoundTag();
            e.m_128359_("Kind", h.kind.name());
            // The center is stored packed into a long and rebuilt with BlockPos.m_122022_ on load.
            e.m_128356_("Pos", h.center.m_121878_());
            e.m_128405_("Ticks", h.ticksLeft);
            hazards.add(e);
        }
        tag.m_128365_("Hazards", hazards);
        return tag;
    }

    public static WaveSession load(CompoundTag tag) {
        // Starts from a fresh instance, so any key read below that is missing leaves that field at
        // whatever the read yields for an absent key.
        WaveSession s = new WaveSession();
        s.waveNumber = tag.m_128451_("WaveNumber");
        s.waveInSession = tag.m_128451_("WaveInSession");
        s.stageIndex = tag.m_128451_("StageIndex");
        // Floored at 1, so a zero or absent count never reaches code that divides by or loops over
        // the stage count.
        s.stageCount = Math.max(1, tag.m_128451_("StageCount"));
        // An unknown phase name falls back to SPAWNING instead of failing the whole load.
        try {
            s.phase = Phase.valueOf(tag.m_128461_("Phase"));
        } catch (IllegalArgumentException e) {
            s.phase = Phase.SPAWNING;
        }
        s.phaseTicks = tag.m_128451_("PhaseTicks");
        s.phaseLength = tag.m_128451_("PhaseLength");
        s.waveStartDp = tag.m_128459_("WaveStartDp");
        s.gearDp = tag.m_128459_("GearDp");
        s.stageBaseline = tag.m_128459_("StageBaseline");
        s.stagePool = tag.m_128459_("StagePool");
        s.accumulatedBonus = tag.m_128459_("AccumulatedBonus");
        s.rollover = tag.m_128459_("Rollover");
        s.lastStageBonus = tag.m_128459_("LastStageBonus");
        s.lastBonusPercent = tag.m_128459_("LastBonusPercent");
        s.bonusPercentSum = tag.m_128459_("BonusPercentSum");
        s.stagesScored = tag.m_128451_("StagesScored");
        // An unknown or missing name falls back to NORMAL.
        s.difficulty = GateDifficulty.byName(tag.m_128461_("Difficulty"), GateDifficulty.NORMAL);
        // Without the Adapted key the field stays null, matching save, which omits the key for
        // null.
        s.adaptedCounter = tag.m_128441_("Adapted") ? tag.m_128461_("Adapted") : null;
        for (Tag t : tag.m_128437_("Queue", 10)) {
            s.queue.add(SpawnOrder.load((CompoundTag) t));
        }
        for (Tag t : tag.m_128437_("Alive", 10)) {
            CompoundTag e = (CompoundTag) t;
            // Built through the two-argument constructor, so missingChecks restarts at 0.
            s.alive.put(e.m_128342_("Id"), new Tracked(e.m_128459_("Value"), e.m_128454_("Pos")));
        }
        s.stageTotalValue = tag.m_128459_("StageTotal");
        s.stageKilledValue = tag.m_128459_("StageKilled");
        CompoundTag inflation = tag.m_128469_("Inflation");
        CompoundTag units = inflation.m_128469_("Units");
        for (String key : units.m_128431_()) {
            s.inflation.units.put(key, units.m_128451_(key));
        }
        CompoundTag mods = inflation.m_128469_("Mods");
        for (String key : mods.m_128431_()) {
            s.inflation.mods.put(key, mods.m_128451_(key));
        }
        CompoundTag kills = tag.m_128469_("Kills");
        for (String key : kills.m_128431_()) {
            // Each key is resolved by KillMethod.byId and paired with its stored count.
            s.waveKills.put(KillMethod.byId(key), kills.m_128451_(key));
        }
        CompoundTag stats = tag.m_128469_("Stats");
        s.stats.ticks = stats.m_128451_("Ticks");
        s.stats.playerDamage = stats.m_128459_("PlayerDamage");
        s.stats.blocksDestroyed = stats.m_128451_("Blocks");
        s.stats.participantHealth = stats.m_128459_("Health");
        for (Tag t : tag.m_128437_("Participants", 10)) {
            s.participants.add(((CompoundTag) t).m_128342_("Id"));
        }
        s.noPlayerTicks = tag.m_128451_("NoPlayerTicks");
        s.stragglersGlowing = tag.m_128471_("Glowing");
        for (Tag t : tag.m_128437_("Hazards", 10)) {
            CompoundTag e = (CompoundTag) t;
            try {
                // Kind is checked first; an unknown name throws and drops just this hazard, and
                // the remaining hazards still load.
                s.hazards.add(new Hazard(Hazard.Kind.valueOf(e.m_128461_("Kind")),
                        BlockPos.m_122022_(e.m_128454_("Pos")), e.m_128451_("Ticks")));
            } catch (IllegalArgumentException ignored) {
                // unknown kind: the hazard is skipped
            }
        }
        return s;
    }
}
