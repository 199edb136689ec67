// Stand-in for Minecraft's net.minecraft.world.phys.Vec3: immutable double vectors (entity positions, block centres).
package net.minecraft.world.phys;

import java.util.Objects;
import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;

public class Vec3 implements Position {

    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public static Vec3 m_82512_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5); }

    public static Vec3 m_82539_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5); }

    public Vec3 m_82520_(double dx, double dy, double dz) { return new Vec3(f_82479_ + dx, f_82480_ + dy, f_82481_ + dz); }

    public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }

    public Vec3 m_82546_(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); }

    public Vec3 m_82490_(double factor) { return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor); }

    public Vec3 m_165921_(Vec3 to, double t) {
        return new Vec3(f_82479_ + (to.f_82479_ - f_82479_) * t, f_82480_ + (to.f_82480_ - f_82480_) * t, f_82481_ + (to.f_82481_ - f_82481_) * t);
    }

    public double m_82557_(Vec3 v) {
        double dx = v.f_82479_ - f_82479_, dy = v.f_82480_ - f_82480_, dz = v.f_82481_ - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_82554_(Vec3 v) { return Math.sqrt(m_82557_(v)); }

    @Override public double m_7096_() { return f_82479_; }

    @Override public double m_7098_() { return f_82480_; }

    @Override public double m_7094_() { return f_82481_; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Vec3 v && Double.compare(v.f_82479_, f_82479_) == 0
                && Double.compare(v.f_82480_, f_82480_) == 0 && Double.compare(v.f_82481_, f_82481_) == 0;
    }

    /**
     * Objects.hash gives different hash values from Minecraft's Vec3, so hashed collections may
     * order vectors differently, but equal vectors still hash alike.
     */
    @Override
    public int hashCode() { return Objects.hash(f_82479_, f_82480_, f_82481_); }

    @Override
    public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}
