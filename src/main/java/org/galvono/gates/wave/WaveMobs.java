package org.galvono.gates.wave;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Marks wave mobs with the gate they answer to, and classifies how something was killed.
 */
public final class WaveMobs {

    /** Entity tag marking a wave mob. */
    public static final String TAG = "gates.wave_mob";
    private static final String DATA = "gates";

    private WaveMobs() {}

    /** Which gate a wave mob answers to. */
    public record Link(ResourceLocation dimension, BlockPos gate) {}

    /** Stamp a freshly-spawned reinforcement with the gate it answers to. */
    public static void mark(Entity entity, ResourceLocation dimension, BlockPos gate) {
        // isWaveMob checks only this tag, so a tagged entity without the "gates" data is a wave
        // mob whose link() is null.
        entity.m_20049_(TAG);
        var data = new CompoundTag();
        data.m_128359_("Dim", dimension.toString());
        // The gate is stored as one long and rebuilt in link() with the matching BlockPos call.
        data.m_128356_("Gate", gate.m_121878_());
        entity.getPersistentData().m_128365_(DATA, data);
    }

    public static boolean isWaveMob(@Nullable Entity entity) {
        return entity != null && entity.m_19880_().contains(TAG);
    }

    /** The wave mob's own gate, or null (most entities aren't wave mobs). */
    public static @Nullable Link link(Entity entity) {
        if (!isWaveMob(entity)) return null;
        var data = entity.getPersistentData().m_128469_(DATA);
        var dim = ResourceLocation.m_135820_(data.m_128461_("Dim"));
        // Missing or unparseable data yields null rather than a partial link.
        if (dim == null || !data.m_128441_("Gate")) return null;
        return new Link(dim, BlockPos.m_122022_(data.m_128454_("Gate")));
    }

    /** The killing blow → method. A wave mob's kill is OTHER; a non-player attacker counts as a
        SUMMON only when it is owned or a player-made golem. */
    public static KillMethod classify(DamageSource source) {
        Entity attacker = source.m_7639_();
        // This is checked first, so wave mobs killing each other never count toward any other
        // method.
        if (isWaveMob(attacker)) return KillMethod.OTHER;
        // Any non-player attacker returns here, before the damage-type checks, so a summon's fire
        // or projectile kill is SUMMON or OTHER, never FIRE or PROJECTILE.
        if (attacker != null && !(attacker instanceof Player)) {
            if (attacker instanceof OwnableEntity owned && owned.m_21805_() != null) return KillMethod.SUMMON;
            if (attacker instanceof IronGolem golem && golem.m_28876_()) return KillMethod.SUMMON;
            if (attacker instanceof SnowGolem) return KillMethod.SUMMON;
            return KillMethod.OTHER;
        }
        // The first match wins, so a damage type carrying several of these tags takes the
        // earliest.
        if (source.m_269533_(DamageTypeTags.f_268415_)) return KillMethod.EXPLOSION;
        if (source.m_269533_(DamageTypeTags.f_268745_)) return KillMethod.FIRE;
        if (source.m_269533_(DamageTypeTags.f_268524_)) return KillMethod.PROJECTILE;
        // these damage types count as magic
        if (source.m_276093_(DamageTypes.f_268515_) || source.m_276093_(DamageTypes.f_268530_)
                || source.m_276093_(DamageTypes.f_268440_) || source.m_276093_(DamageTypes.f_268493_)) {
            return KillMethod.MAGIC;
        }
        // A player kill is MELEE only if no damage-type check above matched.
        if (attacker instanceof Player) return KillMethod.MELEE;
        return KillMethod.TRAP; // no attacker at all
    }
}
