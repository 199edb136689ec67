// Stand-in for Forge's net.minecraftforge.gametest.GameTestHolder: marks a class holding game tests.
package net.minecraftforge.gametest;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface GameTestHolder {
    String value();
}
