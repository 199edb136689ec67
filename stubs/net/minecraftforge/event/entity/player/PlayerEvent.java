// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerEvent: events about one player.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
}
