// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec: typed values kept in memory with their defaults, read from and written to a TOML file.
package net.minecraftforge.common;

import com.mojang.logging.LogUtils;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.fml.config.IConfigSpec;
import org.slf4j.Logger;

/**
 * Only a subset of TOML is read and written here, one line at a time, where Forge uses a full TOML
 * parser; a value this parser cannot read is logged, replaced by its default and written back.
 */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private Path file;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
        values.forEach(v -> v.spec = this);
    }

    @Override
    public void load(Path file) {
        this.file = file;
        Map<String, Object> raw = new HashMap<>();
        boolean dirty = !Files.exists(file);
        if (!dirty) {
            String section = "";
            for (String line : readLines(file)) {
                line = line.trim();
                try {
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    if (line.startsWith("[")) section = line.substring(1, line.indexOf(']')).trim() + ".";
                    else raw.put(section + line.substring(0, line.indexOf('=')).trim(), new Toml(line.substring(line.indexOf('=') + 1)).value());
                } catch (RuntimeException e) {
                    LOGGER.warn("Skipping unreadable line '{}' in config file {}", line, file);
                }
            }
        }
        for (ConfigValue<?> v : values) dirty |= v.accept(raw.get(String.join(".", v.getPath())));
        if (dirty) save();
    }

    private static List<String> readLines(Path file) {
        try {
            return Files.readAllLines(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        if (file == null) return;
        StringBuilder out = new StringBuilder();
        List<String> section = List.of();
        for (ConfigValue<?> v : values) {
            List<String> parent = v.path.subList(0, v.path.size() - 1);
            if (!parent.equals(section)) {
                section = parent;
                out.append('\n');
                comment(out, sectionComments.get(parent), "");
                out.append('[').append(String.join(".", parent)).append("]\n");
            }
            String indent = "\t".repeat(Math.min(1, parent.size()));
            comment(out, v.comment, indent);
            out.append(indent).append(v.path.get(v.path.size() - 1)).append(" = ").append(toml(v.value)).append('\n');
        }
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, out.toString().stripLeading(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void comment(StringBuilder out, String comment, String indent) {
        if (comment != null) for (String line : comment.split("\n")) out.append(indent).append("#").append(line).append('\n');
    }

    private static String toml(Object value) {
        if (value instanceof List<?> list) return list.stream().map(ForgeConfigSpec::toml).toList().toString();
        if (value instanceof String || value instanceof Enum<?>)
            return '"' + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        return String.valueOf(value);
    }

    private static final class Toml {
        private final String text;
        private int pos;

        Toml(String text) { this.text = text; }

        Object value() {
            Object v = next();
            skip();
            if (pos < text.length() && text.charAt(pos) != '#') throw new IllegalArgumentException("trailing text: " + text);
            return v;
        }

        private void skip() { while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++; }

        private Object next() {
            skip();
            if (pos >= text.length()) throw new IllegalArgumentException("missing value");
            char c = text.charAt(pos);
            // Only double-quoted strings are read; a TOML literal string in single quotes fails
            // here and its line is skipped.
            if (c == '"') {
                StringBuilder s = new StringBuilder();
                for (pos++; text.charAt(pos) != '"'; pos++) s.append(text.charAt(pos) == '\\' ? text.charAt(++pos) : text.charAt(pos));
                pos++;
                return s.toString();
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos++;
                // Arrays must close on the same line; TOML lets them span lines, but here such an
                // array's opening line fails and is skipped.
                for (skip(); text.charAt(pos) != ']'; skip()) {
                    list.add(next());
                    skip();
                    if (text.charAt(pos) == ',') pos++;
                }
                pos++;
                return list;
            }
            int start = pos;
            while (pos < text.length() && "],#".indexOf(text.charAt(pos)) < 0 && !Character.isWhitespace(text.charAt(pos))) pos++;
            String word = text.substring(start, pos).replace("_", "");
            if (word.equals("true") || word.equals("false")) return Boolean.parseBoolean(word);
            // Hex, octal and binary integers and TOML's inf and nan fail to parse here, so their
            // line is skipped; TOML allows them all.
            return word.matches("[+-]?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new HashMap<>();
        private final List<String> current = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            current.addAll(List.of(path.split("\\.")));
            if (comment != null) sectionComments.put(List.copyOf(current), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            current.remove(current.size() - 1);
            return this;
        }

        private <T, V extends ConfigValue<T>> V add(V value, String note) {
            value.comment = comment == null ? note : note == null ? comment : comment + "\n" + note;
            comment = null;
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(current);
            path.addAll(List.of(name.split("\\.")));
            return List.copyOf(path);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), defaultValue), null);
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            Class<?> type = defaultValue.getClass();
            return add(new ConfigValue<T>(path(path), defaultValue, o -> type.isInstance(o) ? o : null), null);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            V[] constants = defaultValue.getDeclaringClass().getEnumConstants();
            return add(new EnumValue<V>(path(path), defaultValue, constants), "Allowed Values: " + String.join(", ", Arrays.stream(constants).map(Enum::name).toList()));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path(path), defaultValue, min, max), "Range: " + min + " ~ " + max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(path), defaultValue, min, max), "Range: " + min + " ~ " + max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<List<? extends T>>(path(path), List.copyOf(defaultValue),
                o -> o instanceof List<?> l && l.stream().allMatch(elementValidator) ? List.copyOf(l) : null), null);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values), Map.copyOf(sectionComments));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Function<Object, Object> corrector;
        String comment;
        private ForgeConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Function<Object, Object> corrector) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.corrector = corrector;
            this.value = defaultValue;
        }

        @SuppressWarnings("unchecked")
        private boolean accept(Object raw) {
            Object v = raw == null ? null : corrector.apply(raw);
            if (raw != null && v == null) LOGGER.warn("Config value {} = {} is invalid, using the default {}", String.join(".", path), raw, getDefault());
            value = v == null ? getDefault() : (T) v;
            return raw == null || !toml(raw).equals(toml(value));
        }

        public List<String> getPath() { return path; }

        public T getDefault() { return defaultValue; }

        /**
         * Before load this returns the default, whereas Forge's ConfigValue.get throws
         * IllegalStateException while the config is not yet loaded.
         */
        @Override
        public T get() { return value; }

        public void set(T value) { this.value = value; }

        public void save() {
            if (spec != null) spec.save();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, o -> o instanceof Boolean ? o : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, o -> o instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue())
                ? (int) Math.max(min, Math.min(max, n.longValue())) : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, o -> o instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : null);
        }
    }

    @SuppressWarnings("rawtypes")
    public static class EnumValue<T extends Enum> extends ConfigValue<T> {
        EnumValue(List<String> path, T defaultValue, T[] constants) {
            super(path, defaultValue, o -> Arrays.stream(constants).filter(c -> c.name().equalsIgnoreCase(String.valueOf(o))).findFirst().orElse(null));
        }
    }
}
