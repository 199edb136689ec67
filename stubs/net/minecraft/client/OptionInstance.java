// Stand-in for Minecraft's net.minecraft.client.OptionInstance: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class OptionInstance<T> {
    protected OptionInstance() {}
    public T m_231551_() { throw new UnsupportedOperationException(); }
}
