/*
 * Runs once per client tick for each gate and keeps all of its running state in fields on the
 * GateBlockEntity: clientAge, doorOpen, prevDoorOpen, bangTicksLeft and nextBangIn. Each tick it
 * moves the door fraction toward the block's OPEN property. It then picks one bang branch: ritual
 * states loop the animation, a running countdown plays timed bursts, and otherwise an idle, closed
 * gate may start a burst by chance. Non-exhausted gates also get particles scaled by state and a
 * rare ambient sound. Particle specs are parsed once and cached by spec string.
 */
package org.galvono.gates.client;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.ParticleArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.galvono.gates.GatesConfig;
import org.galvono.gates.block.GateBlock;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.blockentity.GateState;
import org.galvono.gates.gate.GateType;

/** Client-only atmosphere for the gates: bang bursts, ritual noise and continuous portal sparkles. */
public final class GateClientEffects {
    /**
     * A spec that fails to parse caches the fallback particle, so a bad spec is parsed only once.
     */
    private static final Map<String, ParticleOptions> PARTICLES = new HashMap<>();

    private GateClientEffects() {
    }

    public static void tick(GateBlockEntity gate) {
        Level level = gate.m_58904_();
        // With no level, nothing advances, not even clientAge.
        if (level == null) {
            return;
        }
        gate.clientAge++;
        // The previous fraction is saved before stepping, so the tick's start and end values are
        // both kept on the entity.
        gate.prevDoorOpen = gate.doorOpen;
        BlockState bs = gate.m_58900_();
        // A block state without the OPEN property counts as closed.
        boolean open = bs.m_61138_(GateBlock.OPEN) && bs.m_61143_(GateBlock.OPEN);
        float step = 0.05f; // a full open or close takes 20 ticks
        // Clamped to 0..1; for example 0.97 plus 0.05 stays at 1.
        gate.doorOpen = open ? Math.min(1f, gate.doorOpen + step) : Math.max(0f, gate.doorOpen - step);
        GateType type = gate.type();
        GateState state = gate.state();
        RandomSource random = level.f_46441_;
        BlockPos pos = gate.m_58899_();

        if (state.ritual()) {
            gate.bangAnimation.m_216982_(gate.clientAge);
            // During rituals a bang plays every 10 ticks of clientAge at half volume.
            if (gate.clientAge % 10 == 0) {
                playBang(level, pos, type, 0.5f);
            }
        } else if (gate.bangTicksLeft > 0) {
            gate.bangTicksLeft--;
            // The countdown starts at 30, so after each decrement this matches at 29, 19 and 9,
            // giving three bangs per burst.
            if (gate.bangTicksLeft % 10 == 9) {
                playBang(level, pos, type, 0.8f);
            }
            if (gate.bangTicksLeft == 0) {
                gate.bangAnimation.m_216973_();
            }
        } else {
            gate.bangAnimation.m_216973_();
            // Closed and idle: the gate now and then bangs on its own while a player is near.
            if (state == GateState.IDLE && gate.doorOpen <= 0f && GatesConfig.BANG_WHEN_NEAR.get()
                    && --gate.nextBangIn <= 0) {
                // The next try comes 100 to 299 ticks later, whether or not a player was close
                // enough.
                gate.nextBangIn = 100 + random.m_188503_(200);
                Player player = Minecraft.m_91087_().f_91074_;
                if (player != null
                        && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5) < 196) {
                    gate.bangAnimation.m_216977_(gate.clientAge);
                    gate.bangTicksLeft = 30;
                }
            }
        }
        // Exhausted gates still step the door and the bang logic above, but they get no particles
        // or ambient sound.
        if (state == GateState.EXHAUSTED) {
            return;
        }
        // The rate is an expected particle count per tick. For example, a rate of 0.6 while ACTIVE
        // becomes 1.5, so the loop spawns one particle for sure and a second with 50% chance.
        float rate = type.visual().particleRate()
                * (state == GateState.ACTIVE ? 2.5f : state.ritual() ? 4f : 1f);
        ParticleOptions particle = particle(type.visual().particle().orElse("minecraft:portal"));
        Direction forward = gate.facing();
        Direction cw = forward.m_122427_();
        while (rate > 0f) {
            if (random.m_188501_() < rate) {
                // lat spans -1.5..1.5, y spans 0..3 and fwd spans -0.2..0.2, so particles fill a
                // thin slab across the gate opening.
                double lat = (random.m_188500_() * 2 - 1) * 1.5; // sideways across the gate
                double y = random.m_188500_() * 3.0;
                double fwd = (random.m_188500_() - 0.5) * 0.4;
                // Offsets are taken along the clockwise and forward axes, so the slab turns with
                // the gate's facing.
                double x = pos.m_123341_() + 0.5 + cw.m_122429_() * lat + forward.m_122429_() * fwd;
                double z = pos.m_123343_() + 0.5 + cw.m_122431_() * lat + forward.m_122431_() * fwd;
                level.m_7106_(particle, x, pos.m_123342_() + y, z,
                        forward.m_122429_() * 0.02, 0.01, forward.m_122431_() * 0.02);
            }
            rate -= 1f;
        }
        // An idle gate has a 1 in 600 chance per tick of playing its ambient sound.
        if (state == GateState.IDLE && random.m_188503_(600) == 0) {
            level.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5, type.sounds().ambientOr(),
                    SoundSource.BLOCKS, 0.5f, 0.7f + random.m_188501_() * 0.2f, false);
        }
    }

    private static void playBang(Level level, BlockPos pos, GateType type, float volume) {
        // Pitch varies between 0.6 and 0.9.
        level.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5, type.sounds().bangOr(),
                SoundSource.BLOCKS, volume, 0.6f + level.f_46441_.m_188501_() * 0.3f, false);
    }

    private static ParticleOptions particle(String spec) {
        return PARTICLES.computeIfAbsent(spec, s -> {
            try {
                return ParticleArgument.m_247456_(new StringReader(s),
                        BuiltInRegistries.f_257034_.m_255303_());
            } catch (CommandSyntaxException | RuntimeException ex) {
                // Syntax errors and runtime failures both fall back to one fixed built-in particle
                // type.
                return ParticleTypes.f_123760_;
            }
        });
    }
}
