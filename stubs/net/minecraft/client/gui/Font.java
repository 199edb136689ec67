// Stand-in for Minecraft's net.minecraft.client.gui.Font: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Font {
    protected Font() {}
    public String m_92834_(String a0, int a1) { throw new UnsupportedOperationException(); }
    public List<FormattedCharSequence> m_92923_(FormattedText a0, int a1) { throw new UnsupportedOperationException(); }
}
