package org.galvono.gates.wave;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.level.Level;

import org.galvono.gates.blockentity.GateBlockEntity;

/** Tracks loaded gate block entities, weakly held, and can list the live ones per level. */
public final class ActiveGates {

    /**
     * Weak keys let block entities that are no longer referenced drop out without a remove call.
     * Nothing here synchronizes the set.
     */
    private static final Set<GateBlockEntity> ACTIVE =
            Collections.newSetFromMap(new WeakHashMap<GateBlockEntity, Boolean>());

    /** Positions registered as ritual anchors, each with its dimension. */
    private static final Set<GlobalPos> RITUAL_ANCHORS = new HashSet<>();

    private ActiveGates() {
    }

    public static void add(GateBlockEntity gate) {
        ACTIVE.add(gate);
    }

    public static void remove(GateBlockEntity gate) {
        ACTIVE.remove(gate);
    }

    public static List<GateBlockEntity> in(Level level) {
        List<GateBlockEntity> out = new ArrayList<>();
        for (GateBlockEntity g : ACTIVE) {
            // Keeps only entries in the same level that are also not removed, so stale
            // entries are never returned.
            if (g.m_58904_() == level && !g.m_58901_()) {
                out.add(g);
            }
        }
        return out;
    }

    public static void addRitualAnchor(Level level, BlockPos pos) {
        // add stores pos.m_7949_(), while remove and isRitualAnchor use pos exactly as passed.
        RITUAL_ANCHORS.add(GlobalPos.m_122643_(level.m_46472_(), pos.m_7949_()));
    }

    public static void removeRitualAnchor(Level level, BlockPos pos) {
        RITUAL_ANCHORS.remove(GlobalPos.m_122643_(level.m_46472_(), pos));
    }

    public static boolean isRitualAnchor(Level level, BlockPos pos) {
        return RITUAL_ANCHORS.contains(GlobalPos.m_122643_(level.m_46472_(), pos));
    }

    public static void clear() {
        ACTIVE.clear();
        RITUAL_ANCHORS.clear();
    }
}
