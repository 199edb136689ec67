// Stand-in for Minecraft's net.minecraft.world.entity.Entity: a thing in a level with a position, UUID, tags, persistent data, fire and removal; no physics.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements CommandSource {
    private EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private float yRot, xRot, yHeadRot;
    private boolean removed, invulnerable, shiftKeyDown;
    private int remainingFireTicks;
    protected float width = 0.6F, height = 1.8F;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        if (type != null) {
            width = type.m_20678_();
            height = type.m_20679_();
        }
    }

    public Component m_7755_() { return type == null ? Component.m_237113_(getClass().getSimpleName()) : type.m_20676_(); }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level instanceof ServerLevel server ? server.m_7654_() : null; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Set<String> m_19880_() { return tags; }
    public boolean m_20049_(String tag) { return tags.size() < 1024 && tags.add(tag); }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID id) { uuid = id; }

    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public void m_6074_() { m_146870_(); }
    public boolean m_6084_() { return !removed; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /**
     * Always false here; the game checks for lava around the bounding box.
     */
    public boolean m_20077_() { return false; }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    protected int fireTicks() { return remainingFireTicks; }
    /**
     * Only counts fire down; the game's tick also deals burn damage and checks water and lava.
     */
    public void tick() { if (remainingFireTicks > 0) remainingFireTicks--; }
    public void m_20095_() { remainingFireTicks = 0; }
    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean value) { invulnerable = value; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean value) { shiftKeyDown = value; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Always 0.85 of the height; the game lets each type set its own eye height.
     */
    public double m_20188_() { return y + height * 0.85; }
    public float m_20205_() { return width; }
    public float m_20206_() { return height; }
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public double m_20275_(double tx, double ty, double tz) { return (x - tx) * (x - tx) + (y - ty) * (y - ty) + (z - tz) * (z - tz); }
    public List<Entity> m_20197_() { return List.of(); }
    public void m_8127_() {}

    public void m_6027_(double nx, double ny, double nz) { x = nx; y = ny; z = nz; }
    public void m_6021_(double nx, double ny, double nz) { m_6027_(nx, ny, nz); }
    public void m_20219_(Vec3 pos) { m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_7678_(double nx, double ny, double nz, float yaw, float pitch) { m_6027_(nx, ny, nz); yRot = yaw; xRot = pitch; }
    public void m_5616_(float rot) { yHeadRot = rot; }
    public Direction m_6350_() { return Direction.m_122364_(yRot); }
    /**
     * Ignored; the game stores this as the entity's motion.
     */
    public void m_20334_(double dx, double dy, double dz) {}

    public int m_8088_() { return 0; }
    public boolean m_20310_(int level) { return m_8088_() >= level; }

    @Override public void m_213846_(Component message) {}
    @Override public boolean m_6999_() { return false; }
    @Override public boolean m_7028_() { return false; }
    @Override public boolean m_6102_() { return false; }

    /**
     * Writes only these fields; the game also saves Motion, Rotation, Air, OnGround and each
     * subclass's own data.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        ListTag pos = new ListTag();
        for (double d : new double[] {x, y, z}) pos.add(DoubleTag.m_128500_(d));
        tag.m_128365_("Pos", pos);
        tag.m_128362_("UUID", uuid);
        // Saved as an int; the game saves Fire as a short.
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("Invulnerable", invulnerable);
        if (!tags.isEmpty()) {
            ListTag list = new ListTag();
            for (String t : tags) list.add(StringTag.m_129297_(t));
            tag.m_128365_("Tags", list);
        }
        if (!persistentData.m_128456_()) tag.m_128365_("ForgeData", persistentData.m_6426_());
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        if (pos.size() == 3) m_6027_(((NumericTag) pos.get(0)).m_7061_(), ((NumericTag) pos.get(1)).m_7061_(), ((NumericTag) pos.get(2)).m_7061_());
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        remainingFireTicks = tag.m_128451_("Fire");
        invulnerable = tag.m_128471_("Invulnerable");
        tags.clear();
        for (Tag t : tag.m_128437_("Tags", 8)) tags.add(t.m_7916_());
        persistentData = tag.m_128469_("ForgeData").m_6426_();
    }
}
