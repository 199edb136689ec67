// Stand-in for Minecraft's net.minecraft.client.Options: the client options the mod reads, at their defaults.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Boolean> operatorItemsTab = new OptionInstance<>(false);

    public OptionInstance<Boolean> m_257871_() { return operatorItemsTab; }
}
