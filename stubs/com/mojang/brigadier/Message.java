// Stand-in for brigadier's com.mojang.brigadier.Message: the text of command errors (Component extends it).
package com.mojang.brigadier;

public interface Message {
    String getString();
}
