package org.galvono.gates.example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** The example's start for a test class: one host per class in a temporary game folder; console lines in, printed lines out. */
public abstract class ConsoleHarness {
    @TempDir static Path game;
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static GatesConsole host;

    @BeforeAll
    static void start() {
        System.setProperty("gates.gameDir", game.toString());
        host = new GatesConsole(new PrintStream(out, true));
        host.start();
    }

    static String run(String... lines) {
        out.reset();
        for (String line : lines) host.line(line);
        return out.toString();
    }
}
