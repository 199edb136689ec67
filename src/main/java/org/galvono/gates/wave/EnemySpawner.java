/*
 * Turns one wave spawn order into a live mob at a gate. It resolves the entity type, places the
 * mob at a point found ahead of the gate's facing, runs Forge's finalize-spawn hook, unmounts any
 * passengers, merges the order's SNBT, applies modifiers in kind order, marks the mob through
 * WaveMobs and adds it to the level. Null comes back when the id is unregistered, when the created
 * entity is not a Mob, or when the level refuses the add. After a successful add, particles and a
 * sound play, and the mob targets the gate's nearest participant if there is one.
 */
package org.galvono.gates.wave;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.slf4j.Logger;

public final class EnemySpawner {

    private static final Logger LOGGER = LogUtils.getLogger();

    private EnemySpawner() {
    }

    @Nullable
    public static Mob spawn(ServerLevel level, GateBlockEntity gate, WaveSession.SpawnOrder order) {
        // An unregistered id returns null before any lookup or entity creation happens.
        if (!ForgeRegistries.ENTITY_TYPES.containsKey(order.entity())) {
            return null;
        }
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(order.entity());
        Entity raw = type.m_20615_(level);
        if (!(raw instanceof Mob mob)) {
            // A created entity that is not a Mob is discarded before null is returned.
            if (raw != null) {
                raw.m_146870_();
            }
            return null;
        }
        // The same facing angle goes to the placement call, a second setter and a field, so all
        // three agree on the direction out of the gate's front.
        Direction facing = gate.facing();
        Vec3 at = findSpawnPos(level, gate, type);
        mob.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, facing.m_122435_(), 0.0F);
        mob.m_5616_(facing.m_122435_());
        mob.f_20883_ = facing.m_122435_();
        // The order's NBT and modifiers are applied after this hook, so their values override
        // anything the hook sets. EVENT is passed as the spawn type.
        ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(mob.m_20183_()),
                MobSpawnType.EVENT, null, null);
        // Iterates over a copy, since each passenger that stops riding leaves the list.
        for (Entity passenger : new ArrayList<>(mob.m_20197_())) {
            passenger.m_8127_();
        }
        // A null or blank NBT string skips the merge entirely.
        if (order.nbt() != null && !order.nbt().isBlank()) {
            applyNbt(mob, order.nbt());
        }
        // Sorting a copy leaves order.mods() untouched, and List.sort is stable, so mods of equal
        // kind keep their order. For example, mods of kind ENCHANT, then EQUIPMENT, then an
        // unknown id are applied as EQUIPMENT (0), ENCHANT (2) and unknown (99); the unknown one
        // is then skipped by the null check below.
        List<WaveSession.SpawnOrder.Mod> mods = new ArrayList<>(order.mods());
        mods.sort(Comparator.comparingInt(mod -> applyOrder(ModifierManager.get(mod.id()))));
        for (WaveSession.SpawnOrder.Mod m : mods) {
            ModifierDefinition def = ModifierManager.get(m.id());
            if (def != null) {
                // Each modifier receives the mob, its definition, that mod's own tier and the
                // level's random source.
                ModifierApplier.apply(mob, def, m.tier(), level.f_46441_);
            }
        }
        mob.m_21530_();
        // The mob is marked with the level's key and the gate position before it is added to the
        // level.
        WaveMobs.mark(mob, level.m_46472_().m_135782_(), gate.m_58899_());
        // The initial motion follows the facing: 0.25 times the facing's x and z steps, plus 0.1
        // vertically.
        mob.m_20334_(facing.m_122429_() * 0.25, 0.1, facing.m_122431_() * 0.25);
        // A refused add returns null, so no particles, sound or targeting follow.
        if (!level.m_7967_(mob)) {
            return null;
        }
        // Plays 24 particles centred at half the mob's height, spread by half its width and
        // height, with speed 0.4.
        level.m_8767_(ParticleTypes.f_123760_, at.f_82479_, at.f_82480_ + mob.m_20206_() / 2.0F, at.f_82481_, 24,
                mob.m_20205_() / 2.0F, mob.m_20206_() / 2.0F, mob.m_20205_() / 2.0F, 0.4);
        level.m_5594_(null, BlockPos.m_274446_(at), SoundEvents.f_11852_,
                SoundSource.HOSTILE, 0.6F, 0.6F);
        // A target is set only when the gate reports a nearest participant to the spawn point.
        Player target = gate.nearestParticipant(level, at);
        if (target != null) {
            mob.m_6710_(target);
        }
        return mob;
    }

    /** Equipment first, then other modifiers, enchants last; unknown modifiers go after all. */
    private static int applyOrder(@Nullable ModifierDefinition def) {
        if (def == null) return 99;
        return switch (def.kind()) {
            case EQUIPMENT -> 0;
            case ENCHANT -> 2;
            default -> 1;
        };
    }

    /**
     * Merges the parsed SNBT over the mob's full saved tag and loads the result back. It then
     * restores the UUID read beforehand, so a UUID in the extra tag cannot change the mob's
     * identity. A parse or load failure is logged and the spawn carries on.
     */
    private static void applyNbt(Mob mob, String snbt) {
        try {
            CompoundTag extra = TagParser.m_129359_(snbt);
            CompoundTag full = mob.m_20240_(new CompoundTag());
            UUID id = mob.m_20148_();
            full.m_128391_(extra);
            mob.m_20258_(full);
            mob.m_20084_(id);
        } catch (Exception ex) {
            LOGGER.warn("Invalid gate mob nbt '{}': {}", snbt, ex.getMessage());
        }
    }

    /**
     * First tries eight points ahead of the face. The distance out starts at 0.7 and grows by 0.45
     * per try, reaching 3.85, with sideways jitter within ±0.8. Next it tries 24 random points
     * within ±80 degrees of the facing angle, at radius 2 to 8. If all of these fail, it returns a
     * point 1.5 blocks ahead of the origin and 0.1 up, with no checks at all.
     */
    public static Vec3 findSpawnPos(ServerLevel level, GateBlockEntity gate, EntityType<?> type) {
        Direction f = gate.facing();
        Direction cw = f.m_122427_();
        BlockPos core = gate.m_58899_();
        Vec3 origin = Vec3.m_82539_(core);
        boolean flying = isFlyer(type);

        // Attempt 1: in front of the core's face, stepping further out each try.
        for (int attempt = 0; attempt < 8; attempt++) {
            double lat = (level.f_46441_.m_188500_() - 0.5) * 1.6;
            double fwd = 0.7 + attempt * 0.45;
            Vec3 p = origin.m_82520_(cw.m_122429_() * lat + f.m_122429_() * fwd,
                    0,
                    cw.m_122431_() * lat + f.m_122431_() * fwd);
            Vec3 ok = standable(level, type, p.f_82479_, core.m_123342_(), p.f_82481_, flying);
            if (ok != null) {
                return ok;
            }
        }
        // Attempt 2: random points in an arc ahead of the face, 2 to 8 blocks out.
        for (int attempt = 0; attempt < 24; attempt++) {
            double angle = Math.toRadians(f.m_122435_() + (level.f_46441_.m_188500_() - 0.5) * 160.0);
            double r = 2.0 + level.f_46441_.m_188500_() * 6.0;
            // Converts the yaw to x/z in Minecraft's convention. With an angle of 0 and r of 5, x
            // stays at origin.x and z gains 5, so the point lies 5 blocks toward +z.
            double x = origin.f_82479_ - Math.sin(angle) * r;
            double z = origin.f_82481_ + Math.cos(angle) * r;
            Vec3 ok = standable(level, type, x, core.m_123342_(), z, flying);
            if (ok != null) {
                return ok;
            }
        }
        // Last resort: just in front of the core.
        return origin.m_82520_(f.m_122429_() * 1.5, 0.1, f.m_122431_() * 1.5);
    }

    /**
     * First free, liquid-free position from two above to four below {@code baseY} that has a
     * sturdy block beneath; fliers need no ground.
     */
    @Nullable
    private static Vec3 standable(ServerLevel level, EntityType<?> type, double x, int baseY,
                                  double z, boolean flying) {
        // Scans seven heights from top to bottom and returns the first that qualifies. For a baseY
        // of 64, it checks 66 down to 60; for a flier, the first free height is usually 66.
        for (int dy = 2; dy >= -4; dy--) {
            int y = baseY + dy;
            BlockPos pos = BlockPos.m_274561_(x, y, z);
            BlockPos below = pos.m_7495_();
            boolean ground = flying
                    || level.m_8055_(below).m_60783_(level, below, Direction.UP);
            if (!ground) {
                continue;
            }
            AABB box = type.m_20585_(x, y, z);
            if (level.m_45772_(box) && !level.m_46855_(box)) {
                return new Vec3(x, y, z);
            }
        }
        return null;
    }

    /**
     * Seven specific entity types, compared by identity, count as fliers and skip the ground check
     * in standable.
     */
    private static boolean isFlyer(EntityType<?> type) {
        return type == EntityType.f_20453_ || type == EntityType.f_20509_ || type == EntityType.f_20551_
                || type == EntityType.f_20491_ || type == EntityType.f_20496_ || type == EntityType.f_20549_
                || type == EntityType.f_217014_;
    }
}
