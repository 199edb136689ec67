package org.galvono.gates.gate;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.wave.KillMethod;

/**
 * Per-gate progression state that outlives any single on-gate session, saved to and
 * loaded from NBT.
 */
public class GateProfile {

    /** Waves left in this gate's grant; {@code -1} = not yet assigned. */
    public int wavesRemaining = -1;
    /** The current session's wave count. */
    public int sessionWaves;
    /** Lifetime total of cleared waves. */
    public int wavesCleared;
    /** Number of sessions. */
    public int sessions;
    /** Scheduled start DP of the next wave; negative = uninitialized. */
    public double nextWaveDp = -1;
    /** The previous wave's final DP. */
    public double lastFinalDp;
    /** Highest final DP of the current session. */
    public double peakDp;
    /** Difficulty override; {@code null} when unset. */
    @Nullable public GateDifficulty difficultyOverride;
    /** Kills per kill method in the most recent wave. */
    public final Map<KillMethod, Integer> lastWaveKills = new EnumMap<>(KillMethod.class);
    /** True when the active session opened naturally. */
    public boolean natural;

    /**
     * Both sentinels must be replaced: -1 waves or a negative DP means the state still needs
     * assigning.
     */
    public boolean initialized() {
        return wavesRemaining >= 0 && nextWaveDp >= 0;
    }

    // ---- persistence ----

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("WavesRemaining", wavesRemaining);
        tag.m_128405_("SessionWaves", sessionWaves);
        tag.m_128405_("WavesCleared", wavesCleared);
        tag.m_128405_("Sessions", sessions);
        tag.m_128347_("NextWaveDp", nextWaveDp);
        tag.m_128347_("LastFinalDp", lastFinalDp);
        tag.m_128347_("PeakDp", peakDp);
        // The key is omitted when unset, and load() reads that absence back as null.
        if (difficultyOverride != null) {
            tag.m_128359_("Difficulty", difficultyOverride.m_7912_());
        }
        CompoundTag kills = new CompoundTag();
        // Each kill method is stored under its id().
        lastWaveKills.forEach((k, v) -> kills.m_128405_(k.id(), v));
        tag.m_128365_("LastWaveKills", kills);
        tag.m_128379_("Natural", natural);
        return tag;
    }

    public static GateProfile load(CompoundTag tag) {
        GateProfile p = new GateProfile();
        // Missing keys restore the -1 sentinels rather than 0, so a tag without them loads as
        // uninitialized.
        p.wavesRemaining = tag.m_128441_("WavesRemaining") ? tag.m_128451_("WavesRemaining") : -1;
        p.sessionWaves = tag.m_128451_("SessionWaves");
        p.wavesCleared = tag.m_128451_("WavesCleared");
        p.sessions = tag.m_128451_("Sessions");
        p.nextWaveDp = tag.m_128441_("NextWaveDp") ? tag.m_128459_("NextWaveDp") : -1;
        p.lastFinalDp = tag.m_128459_("LastFinalDp");
        p.peakDp = tag.m_128459_("PeakDp");
        // An unrecognised difficulty name loads as null, the same as unset.
        p.difficultyOverride = tag.m_128441_("Difficulty") ? GateDifficulty.byName(tag.m_128461_("Difficulty"), null) : null;
        CompoundTag kills = tag.m_128469_("LastWaveKills");
        for (String key : kills.m_128431_()) {
            p.lastWaveKills.put(KillMethod.byId(key), kills.m_128451_(key));
        }
        p.natural = tag.m_128471_("Natural");
        return p;
    }
}
