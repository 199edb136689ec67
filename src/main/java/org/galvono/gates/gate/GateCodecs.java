package org.galvono.gates.gate;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;

import java.util.Locale;
import java.util.Optional;
import java.util.stream.Stream;

/** Codec pieces shared by the gate type records. */
public final class GateCodecs {
    private GateCodecs() {}

    /**
     * Colours are written as "#RRGGBB" or "#AARRGGBB" (six digits mean fully opaque);
     * plain numbers are read as ARGB.
     */
    public static final Codec<Integer> COLOR = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Integer, T>> decode(DynamicOps<T> ops, T input) {
            DataResult<Integer> color = ops.getNumberValue(input).result().isPresent()
                    ? ops.getNumberValue(input).map(Number::intValue)
                    : ops.getStringValue(input).flatMap(GateCodecs::parseColor);
            return color.map(c -> Pair.of(c, ops.empty()));
        }

        @Override
        public <T> DataResult<T> encode(Integer input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createString(formatColor(input)));
        }
    };

    /**
     * An optional field that is strict: an absent key gives empty, but a present key that
     * fails to decode is an error rather than being silently dropped.
     */
    public static <A> MapCodec<Optional<A>> optional(Codec<A> codec, String name) {
        return new MapCodec<>() {
            @Override
            public <T> Stream<T> keys(DynamicOps<T> ops) {
                return Stream.of(ops.createString(name));
            }

            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.success(Optional.empty());
                return codec.parse(ops, value).map(Optional::of);
            }

            @Override
            public <T> RecordBuilder<T> encode(Optional<A> input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return input.isPresent() ? prefix.add(name, codec.encodeStart(ops, input.get())) : prefix;
            }
        };
    }

    /** Strict optional field with a default for an absent key. */
    public static <A> MapCodec<A> optional(Codec<A> codec, String name, A defaultValue) {
        return optional(codec, name).xmap(o -> o.orElse(defaultValue), Optional::of);
    }

    public static DataResult<Integer> parseColor(String text) {
        String s = text.trim();
        if (s.startsWith("#")) s = s.substring(1);
        if (s.length() != 6 && s.length() != 8) return DataResult.error(() -> "Not a colour: " + text);
        try {
            long v = Long.parseLong(s, 16);
            return DataResult.success((int) (s.length() == 6 ? v | 0xFF000000L : v));
        } catch (NumberFormatException e) {
            return DataResult.error(() -> "Not a colour: " + text);
        }
    }

    public static String formatColor(int color) {
        return (color >>> 24) == 0xFF
                ? String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF)
                : String.format(Locale.ROOT, "#%08X", color);
    }
}
