// Stand-in for Minecraft's net.minecraft.world.item.Items: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Items {
    protected Items() {}
    public static final Item f_42385_ = null;
    public static final Item f_42390_ = null;
    public static final Item f_42393_ = null;
    public static final Item f_42395_ = null;
    public static final Item f_42469_ = null;
    public static final Item f_42473_ = null;
    public static final Item f_42480_ = null;
    public static final Item f_42729_ = null;
}
