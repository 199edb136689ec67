// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sounds the mod names, registered under their ids.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only the listed sounds are registered; vanilla registers every sound of the game.
 */
public class SoundEvents {
    private SoundEvents() {}
    public static final Holder.Reference<SoundEvent> f_11689_ = holder("ambient.cave");
    public static final SoundEvent f_11736_ = reg("block.beacon.activate");
    public static final SoundEvent f_11738_ = reg("block.beacon.deactivate");
    public static final SoundEvent f_11852_ = reg("entity.enderman.teleport");
    public static final SoundEvent f_11859_ = reg("block.end_portal_frame.fill");
    public static final SoundEvent f_11860_ = reg("block.end_portal.spawn");
    public static final SoundEvent f_11894_ = reg("entity.evoker.prepare_summon");
    public static final SoundEvent f_11913_ = reg("entity.generic.explode");
    public static final SoundEvent f_12019_ = reg("entity.item.pickup");
    public static final SoundEvent f_12275_ = reg("entity.player.levelup");
    public static final SoundEvent f_12286_ = reg("block.note_block.pling");
    public static final SoundEvent f_12326_ = reg("block.portal.travel");
    public static final Holder.Reference<SoundEvent> f_12355_ = holder("event.raid.horn");
    public static final SoundEvent f_12376_ = reg("block.respawn_anchor.charge");
    public static final Holder.Reference<SoundEvent> f_12377_ = holder("block.respawn_anchor.deplete");
    public static final SoundEvent f_12496_ = reg("ui.toast.challenge_complete");
    public static final SoundEvent f_12599_ = reg("entity.zombie.attack_wooden_door");
    public static final SoundEvent f_12626_ = reg("block.wooden_door.close");
    public static final SoundEvent f_12627_ = reg("block.wooden_door.open");
    public static final SoundEvent f_184214_ = reg("item.bundle.drop_contents");

    private static SoundEvent reg(String id) {
        ResourceLocation location = new ResourceLocation(id);
        return Registry.m_122965_(BuiltInRegistries.SOUND_EVENT, location, SoundEvent.m_262824_(location));
    }

    private static Holder.Reference<SoundEvent> holder(String id) {
        reg(id);
        return BuiltInRegistries.SOUND_EVENT.m_203636_(ResourceKey.m_135785_(Registries.SOUND_EVENT, new ResourceLocation(id))).orElseThrow();
    }
}
