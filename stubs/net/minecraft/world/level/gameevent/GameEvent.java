// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent: a vibration-style game event (no listeners here).
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class GameEvent {
    public static final GameEvent f_157810_ = Registry.m_122961_(BuiltInRegistries.GAME_EVENT, "entity_place", new GameEvent("entity_place"));

    private final String name;

    public GameEvent(String name) { this.name = name; }

    @Override public String toString() { return "Game Event{ " + name + " }"; }
}
