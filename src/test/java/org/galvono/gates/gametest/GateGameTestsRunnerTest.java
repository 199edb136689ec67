/*
 * Turns each @GameTest method of GateGameTests into a JUnit dynamic test, run against one console
 * host started for the whole class. Each run clears its own flat area and calls the method with a
 * GameTestHelper on the server side. It then ticks the server and the helper together until the
 * helper is done or the annotation's tick limit runs out. Any failure recorded on the helper
 * becomes a JUnit assertion error carrying the method name.
 */
package org.galvono.gates.gametest;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.gametest.GameTestHolder;
import org.galvono.gates.example.GatesConsole;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.io.TempDir;
import org.opentest4j.AssertionFailedError;

/** Runs the mod's game tests as Forge's GameTest server would: each on a fresh flat area of the host's overworld, ticked until it succeeds, fails or times out. */
class GateGameTestsRunnerTest {
    /**
     * Size of the cleared area measured from the origin: SIZE along x and z, HEIGHT upward.
     */
    static final int SIZE = 32, HEIGHT = 24;
    @TempDir static Path game;
    static GatesConsole host;
    /**
     * Count of areas handed out so far; each run takes the next one, 256 blocks further along x.
     */
    static int areas;

    @BeforeAll
    static void start() {
        // Must be set before the host starts so that the game's files go into the temporary
        // directory.
        System.setProperty("gates.gameDir", game.toString());
        host = new GatesConsole(new PrintStream(OutputStream.nullOutputStream()));
        host.start();
    }

    @TestFactory
    Stream<DynamicTest> gameTests() {
        Class<?> holder = GateGameTests.class;
        if (!holder.isAnnotationPresent(GameTestHolder.class)) throw new IllegalStateException("not a game test holder");
        List<DynamicTest> tests = new ArrayList<>();
        // getDeclaredMethods has no fixed order, so the tests are sorted by name below. This keeps
        // the run order, and so each test's area, the same every time.
        for (Method m : holder.getDeclaredMethods()) {
            GameTest test = m.getAnnotation(GameTest.class);
            // The annotation's m_177042_ value is passed to run as the tick limit.
            if (test != null) tests.add(DynamicTest.dynamicTest(m.getName(), () -> run(m, test.m_177042_())));
        }
        tests.sort(java.util.Comparator.comparing(DynamicTest::getDisplayName));
        return tests.stream();
    }

    static void run(Method method, int timeout) {
        ServerLevel level = host.server.m_129880_(Level.f_46428_);
        // Example: the third test run (areas = 2) gets origin x 4096 + 2 × 256 = 4608, z 4096, one
        // below Level.GROUND_TOP.
        BlockPos origin = new BlockPos(4096 + areas++ * 256, Level.GROUND_TOP - 1, 4096);
        GatesConsole.onSide(LogicalSide.SERVER, () -> clear(level, origin));
        GameTestHelper helper = new GameTestHelper(level, origin);
        GatesConsole.onSide(LogicalSide.SERVER, () -> {
            try {
                // Test methods are static and take only the helper. A RuntimeException thrown
                // inside is recorded as is, and any other cause is wrapped, so the helper keeps
                // the real error instead of the reflection wrapper.
                method.invoke(null, helper);
            } catch (InvocationTargetException e) {
                helper.fail(e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause()));
            } catch (IllegalAccessException e) {
                helper.fail(new RuntimeException(e));
            }
        });
        // One server tick, then one helper tick, per round. An exception from either is recorded
        // as the test's failure instead of escaping the server-side call, and the loop stops early
        // once the helper is done.
        for (int t = 0; !helper.done() && t < timeout; t++) {
            GatesConsole.onSide(LogicalSide.SERVER, () -> {
                try {
                    host.server.tick();
                    helper.tick();
                } catch (RuntimeException e) {
                    helper.fail(e);
                }
            });
        }
        // A test still running after the limit counts as a timeout failure.
        if (!helper.done()) helper.timeOut(timeout);
        if (helper.failure() != null) throw new AssertionFailedError(method.getName() + ": " + helper.failure(), helper.failure());
    }

    /** Makes the area flat: ground at relative y 1 and below, open sky above. */
    static void clear(ServerLevel level, BlockPos origin) {
        for (BlockPos p : BlockPos.m_121940_(origin.m_7918_(0, -1, 0), origin.m_7918_(SIZE, HEIGHT, SIZE))) {
            // Rewrites only the blocks that differ from Level.groundAt at their height, from one
            // below the origin up to HEIGHT above it, so an area that is already flat is left
            // untouched.
            if (level.m_8055_(p) != Level.groundAt(p.m_123342_())) level.m_7731_(p.m_7949_(), Level.groundAt(p.m_123342_()), 18);
        }
    }
}
