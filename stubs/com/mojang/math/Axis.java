// Stand-in for Mojang's com.mojang.math.Axis: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package com.mojang.math;

import org.joml.Quaternionf;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface Axis {
    Axis f_252403_ = null;
    Axis f_252436_ = null;
    Axis f_252529_ = null;
    default Quaternionf m_252961_(float a0) { throw new UnsupportedOperationException(); }
    default Quaternionf m_252977_(float a0) { throw new UnsupportedOperationException(); }
}
