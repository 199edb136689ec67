// Stand-in for Forge's net.minecraftforge.client.model.data.ModelData: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.client.model.data;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ModelData {
    protected ModelData() {}
    public static final ModelData EMPTY = null;
}
