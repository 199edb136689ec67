// Stand-in for Minecraft's net.minecraft.server.packs.resources.Resource: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Resource {
    protected Resource() {}
    public BufferedReader m_215508_() throws IOException { throw new UnsupportedOperationException(); }
}
