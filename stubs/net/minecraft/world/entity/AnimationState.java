// Stand-in for Minecraft's net.minecraft.world.entity.AnimationState: whether an animation runs and how long it has run, from ticks (50 ms each).
package net.minecraft.world.entity;

public class AnimationState {
    private long lastTime = Long.MAX_VALUE;
    private long accumulatedTime;

    public AnimationState() {}

    public void m_216977_(int tick) {
        lastTime = tick * 50L;
        accumulatedTime = 0;
    }

    public void m_216982_(int tick) {
        if (!m_216984_()) m_216977_(tick);
    }

    public void m_216973_() { lastTime = Long.MAX_VALUE; }

    public boolean m_216984_() { return lastTime != Long.MAX_VALUE; }

    public void m_246774_(float ageInTicks, float speed) {
        if (!m_216984_()) return;
        long now = (long) (ageInTicks * 50f);
        accumulatedTime += (long) ((now - lastTime) * speed);
        lastTime = now;
    }

    public long m_216981_() { return accumulatedTime; }
}
