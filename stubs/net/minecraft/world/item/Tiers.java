// Stand-in for Minecraft's net.minecraft.world.item.Tiers: tool tiers (mining level, speed, damage bonus).
package net.minecraft.world.item;

public enum Tiers {
    IRON(2, 6.0F, 2.0F), DIAMOND(3, 8.0F, 3.0F), NETHERITE(4, 9.0F, 4.0F);

    private final int level;
    private final float speed, damage;

    Tiers(int level, float speed, float damage) {
        this.level = level;
        this.speed = speed;
        this.damage = damage;
    }

    public int m_6604_() { return level; }

    public float m_6624_() { return speed; }

    public float m_6631_() { return damage; }
}
