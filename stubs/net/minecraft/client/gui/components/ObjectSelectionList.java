// Stand-in for Minecraft's net.minecraft.client.gui.components.ObjectSelectionList: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.narration.NarrationSupplier;
import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {
    public ObjectSelectionList(Minecraft a0, int a1, int a2, int a3, int a4, int a5) {}
    protected ObjectSelectionList() {}
    public static abstract class Entry<E extends ObjectSelectionList.Entry<E>> extends AbstractSelectionList.Entry<E> implements NarrationSupplier {
        public Entry() {}
        public Component m_142172_() { throw new UnsupportedOperationException(); }
    }
}
