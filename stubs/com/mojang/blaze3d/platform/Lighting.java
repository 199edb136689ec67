// Stand-in for Mojang's com.mojang.blaze3d.platform.Lighting: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package com.mojang.blaze3d.platform;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Lighting {
    protected Lighting() {}
    public static void m_166384_() {}
    public static void m_84931_() {}
}
