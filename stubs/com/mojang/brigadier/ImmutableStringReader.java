// Stand-in for brigadier's com.mojang.brigadier.ImmutableStringReader: a read-only view of command input (GateEvents reads the raw text).
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();

    int getCursor();

    default int getTotalLength() { return getString().length(); }

    default String getRemaining() { return getString().substring(getCursor()); }

    default boolean canRead(int length) { return getCursor() + length <= getTotalLength(); }

    default boolean canRead() { return canRead(1); }

    default char peek() { return peek(0); }

    default char peek(int offset) { return getString().charAt(getCursor() + offset); }
}
