// Stand-in for Minecraft's net.minecraft.client.resources.language.I18n: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client.resources.language;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class I18n {
    protected I18n() {}
    public static boolean m_118936_(String a0) { throw new UnsupportedOperationException(); }
}
