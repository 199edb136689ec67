// Stand-in for Minecraft's net.minecraft.client.Options: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Options {
    protected Options() {}
    public OptionInstance<Boolean> m_257871_() { throw new UnsupportedOperationException(); }
}
