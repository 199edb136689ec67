// Stand-in for Minecraft's net.minecraft.client.gui.components.EditBox: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class EditBox extends AbstractWidget {
    public EditBox(Font a0, int a1, int a2, int a3, int a4, Component a5) {}
    protected EditBox() {}
    public void m_257771_(Component a0) {}
    public void m_94144_(String a0) {}
    public void m_94151_(Consumer<String> a0) {}
    public void m_94153_(Predicate<String> a0) {}
    public String m_94155_() { throw new UnsupportedOperationException(); }
    public void m_94186_(boolean a0) {}
    public void m_94199_(int a0) {}
    public void m_94202_(int a0) {}
}
