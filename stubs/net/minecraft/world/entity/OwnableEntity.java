// Stand-in for Minecraft's net.minecraft.world.entity.OwnableEntity: an entity that may have an owner.
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
    UUID m_21805_();
}
