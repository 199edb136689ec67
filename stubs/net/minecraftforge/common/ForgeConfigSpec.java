// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package net.minecraftforge.common;

import net.minecraftforge.fml.config.IConfigSpec;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    protected ForgeConfigSpec() {}
    public static class BooleanValue extends ForgeConfigSpec.ConfigValue<Boolean> {
        protected BooleanValue() {}
    }
    public static class Builder {
        public Builder() {}
        public ForgeConfigSpec build() { throw new UnsupportedOperationException(); }
        public ForgeConfigSpec.Builder comment(String a0) { throw new UnsupportedOperationException(); }
        public ForgeConfigSpec.BooleanValue define(String a0, boolean a1) { throw new UnsupportedOperationException(); }
        public <T> ForgeConfigSpec.ConfigValue<T> define(String a0, T a1) { throw new UnsupportedOperationException(); }
        public <V extends Enum<V>> ForgeConfigSpec.EnumValue<V> defineEnum(String a0, V a1) { throw new UnsupportedOperationException(); }
        public ForgeConfigSpec.IntValue defineInRange(String a0, int a1, int a2, int a3) { throw new UnsupportedOperationException(); }
        public ForgeConfigSpec.DoubleValue defineInRange(String a0, double a1, double a2, double a3) { throw new UnsupportedOperationException(); }
        public <T> ForgeConfigSpec.ConfigValue<List<? extends T>> defineListAllowEmpty(String a0, List<? extends T> a1, Predicate<Object> a2) { throw new UnsupportedOperationException(); }
        public ForgeConfigSpec.Builder pop() { throw new UnsupportedOperationException(); }
        public ForgeConfigSpec.Builder push(String a0) { throw new UnsupportedOperationException(); }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        protected ConfigValue() {}
        public T get() { throw new UnsupportedOperationException(); }
        public void save() {}
        public void set(T a0) {}
    }
    public static class DoubleValue extends ForgeConfigSpec.ConfigValue<Double> {
        protected DoubleValue() {}
    }
    public static class EnumValue<T extends Enum> extends ForgeConfigSpec.ConfigValue<T> {
        protected EnumValue() {}
    }
    public static class IntValue extends ForgeConfigSpec.ConfigValue<Integer> {
        protected IntValue() {}
    }
}
