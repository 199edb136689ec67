// Stand-in for brigadier's com.mojang.brigadier.exceptions.CommandExceptionType: the kind a CommandSyntaxException was made from.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
