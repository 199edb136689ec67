// Stand-in for Minecraft's net.minecraft.world.phys.HitResult: the base of BlockHitResult, kept for the host's hierarchy.
package net.minecraft.world.phys;

public abstract class HitResult {
}
