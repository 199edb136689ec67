// Stand-in for Minecraft's net.minecraft.gametest.framework.GameTest: marks a game test method.
package net.minecraft.gametest.framework;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface GameTest {
    int m_177042_() default 100;
    String m_177046_() default "";
}
