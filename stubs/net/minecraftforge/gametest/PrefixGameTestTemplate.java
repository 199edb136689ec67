// Stand-in for Forge's net.minecraftforge.gametest.PrefixGameTestTemplate: whether template names get the class prefix.
package net.minecraftforge.gametest;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface PrefixGameTestTemplate {
    boolean value() default true;
}
