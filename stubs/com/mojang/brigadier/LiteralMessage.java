// Stand-in for brigadier's com.mojang.brigadier.LiteralMessage: a plain-text Message for the built-in command errors.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
    private final String string;

    public LiteralMessage(String string) { this.string = string; }

    @Override public String getString() { return string; }
}
