// Stand-in for Forge's net.minecraftforge.client.extensions.common.IClientItemExtensions: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.client.extensions.common;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface IClientItemExtensions {
}
