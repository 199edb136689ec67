// Stand-in for Minecraft's net.minecraft.gametest.framework.GameTestAssertException: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.gametest.framework;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class GameTestAssertException extends RuntimeException {
    public GameTestAssertException(String a0) {}
    protected GameTestAssertException() {}
}
