// Stand-in for Minecraft's net.minecraft.client.model.Model: the model base.
package net.minecraft.client.model;

public abstract class Model {
}
