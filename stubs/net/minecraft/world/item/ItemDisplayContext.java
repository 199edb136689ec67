// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext: where an item is drawn; the stand-in client draws the held item in first person.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    FIRST_PERSON_RIGHT_HAND;
}
