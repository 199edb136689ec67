// Stand-in for Minecraft's net.minecraft.core.Direction: the six block faces, their axes and the horizontal plane.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(-1, 0, -1, 0, Axis.Y), UP(-1, 0, 1, 0, Axis.Y), NORTH(2, 0, 0, -1, Axis.Z), SOUTH(0, 0, 0, 1, Axis.Z),
    WEST(1, -1, 0, 0, Axis.X), EAST(3, 1, 0, 0, Axis.X);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

    private final int data2d;
    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final Axis axis;

    Direction(int data2d, int stepX, int stepY, int stepZ, Axis axis) {
        this.data2d = data2d;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.axis = axis;
    }

    public static Direction m_122402_(String name) {
        for (Direction d : values()) if (d.m_7912_().equals(name)) return d;
        return null;
    }

    public static Direction m_122407_(int data2d) { return BY_2D[Math.abs(data2d % 4)]; }

    public static Direction m_122364_(double yRot) { return m_122407_(Mth.m_14107_(yRot / 90.0 + 0.5) & 3); }

    public int m_122416_() { return data2d; }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    public Direction m_122427_() {
        if (axis == Axis.Y) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return m_122407_(data2d + 1);
    }

    public Direction m_122428_() {
        if (axis == Axis.Y) throw new IllegalStateException("Unable to get CCW facing of " + this);
        return m_122407_(data2d + 3);
    }

    public int m_122429_() { return stepX; }

    public int m_122430_() { return stepY; }

    public int m_122431_() { return stepZ; }

    public Axis m_122434_() { return axis; }

    public float m_122435_() { return (data2d & 3) * 90; }

    @Override public String m_7912_() { return name().toLowerCase(Locale.ROOT); }

    @Override public String toString() { return m_7912_(); }

    public enum Axis implements StringRepresentable {
        X, Y, Z;

        public boolean m_122478_() { return this == Y; }

        @Override public String m_7912_() { return name().toLowerCase(Locale.ROOT); }

        @Override public String toString() { return m_7912_(); }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

        private final Direction[] faces;

        Plane(Direction... faces) { this.faces = faces; }

        public Direction m_235690_(RandomSource random) { return faces[random.m_188503_(faces.length)]; }

        @Override public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
