// Stand-in for Minecraft's net.minecraft.world.level.Explosion: a blast that picks the blocks its power beats along straight lines, posts Forge's Detonate, hurts the living entities in reach and removes the blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

/**
 * Blast that, unlike the game's many rays, tests each block of the cube round the centre along one
 * straight line with a random power. Entities take damage by distance only, with no exposure check
 * or knockback, and no fire is made.
 */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 center;
    private final float radius;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.center = new Vec3(x, y, z);
        this.radius = radius;
    }

    public void m_46061_() {
        int reach = (int) Math.ceil(radius);
        BlockPos middle = BlockPos.m_274561_(center.f_82479_, center.f_82480_, center.f_82481_);
        for (BlockPos pos : BlockPos.m_121940_(middle.m_7918_(-reach, -reach, -reach), middle.m_7918_(reach, reach, reach))) {
            if (!level.m_8055_(pos).m_60795_() && reaches(pos)) toBlow.add(pos.m_7949_());
        }
        List<LivingEntity> hit = level.m_6443_(LivingEntity.class, new AABB(center.f_82479_, center.f_82480_, center.f_82481_, center.f_82479_, center.f_82480_, center.f_82481_).m_82400_(radius * 2.0), e -> e != source);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this));
        DamageSource damage = level.m_269111_().source(m_252906_() instanceof net.minecraft.world.entity.player.Player ? "player_explosion" : "explosion", source, m_252906_());
        for (LivingEntity e : hit) {
            double impact = 1.0 - e.m_20182_().m_82554_(center) / (radius * 2.0);
            if (impact > 0) e.m_6469_(damage, (float) ((impact * impact + impact) * 3.5 * radius * 2.0 + 1.0));
        }
    }

    private boolean reaches(BlockPos target) {
        Vec3 to = Vec3.m_82512_(target);
        double length = to.m_82554_(center);
        if (length > radius) return false;
        double power = radius * (0.7F + level.f_46441_.m_188501_() * 0.6F);
        for (double d = 0; power > 0; d += 0.3) {
            Vec3 at = length == 0 ? to : center.m_82549_(to.m_82546_(center).m_82490_(Math.min(d, length) / length));
            BlockPos pos = BlockPos.m_274446_(at);
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_()) power -= (state.m_60734_().getExplosionResistance(state, level, pos, this) + 0.3F) * 0.3F;
            power -= 0.225F;
            if (pos.equals(target)) return power > 0;
        }
        return false;
    }

    public void m_46075_(boolean spawnParticles) {
        for (BlockPos pos : toBlow) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) continue;
            Block block = state.m_60734_();
            // Drops roll 1/radius here, where the game leaves that roll to the loot table's
            // explosion condition.
            if (block.canDropFromExplosion(state, level, pos, this) && level.f_46441_.m_188501_() < 1.0F / radius) {
                Block.m_49881_(state, level, pos, level.m_7702_(pos), source, net.minecraft.world.item.ItemStack.f_41583_);
            }
            block.onBlockExploded(state, level, pos, this);
        }
    }

    public List<BlockPos> m_46081_() { return toBlow; }
    public Vec3 getPosition() { return center; }
    public LivingEntity m_252906_() { return source instanceof LivingEntity living ? living : null; }
    public Entity m_253049_() { return source; }
}
