// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: the codec subset the Gates mod and its stand-in host call.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.ListCodec;
import com.mojang.serialization.codecs.UnboundedMapCodec;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Builds each codec from a decode and an encode, chaining DataResult steps. INT, FLOAT and DOUBLE
 * all come from one number helper that writes through createNumeric. DataFixerUpper's primitive
 * codecs instead call createInt, createFloat and createDouble, so here any ops that give each
 * number type its own form are bypassed.
 */
public interface Codec<A> extends Encoder<A>, Decoder<A> {
    Codec<Boolean> BOOL = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Boolean, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input).map(b -> Pair.of(b, ops.empty()));
        }

        @Override
        public <T> DataResult<T> encode(Boolean input, DynamicOps<T> ops, T prefix) {
            return ops.mergeToPrimitive(prefix, ops.createBoolean(input));
        }
    };
    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(s -> Pair.of(s, ops.empty()));
        }

        @Override
        public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) {
            return ops.mergeToPrimitive(prefix, ops.createString(input));
        }
    };
    Codec<Integer> INT = number(Number::intValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Double> DOUBLE = number(Number::doubleValue);

    private static <N extends Number> Codec<N> number(Function<Number, N> convert) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<N, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).map(n -> Pair.of(convert.apply(n), ops.empty()));
            }

            @Override
            public <T> DataResult<T> encode(N input, DynamicOps<T> ops, T prefix) {
                return ops.mergeToPrimitive(prefix, ops.createNumeric(input));
            }
        };
    }

    private static <N extends Number & Comparable<N>> Function<N, DataResult<N>> checkRange(N min, N max) {
        return value -> value.compareTo(min) >= 0 && value.compareTo(max) <= 0 ? DataResult.success(value)
                : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
    }

    static Codec<Integer> intRange(int minInclusive, int maxInclusive) {
        Function<Integer, DataResult<Integer>> check = checkRange(minInclusive, maxInclusive);
        return INT.flatXmap(check, check);
    }

    static <K, V> UnboundedMapCodec<K, V> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new UnboundedMapCodec<>(keyCodec, elementCodec);
    }

    default ListCodec<A> listOf() {
        return new ListCodec<>(this);
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> Stream<T> keys(DynamicOps<T> ops) {
                return Stream.of(ops.createString(name));
            }

            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                return value == null ? DataResult.error(() -> "No key " + name + " in " + input) : self.parse(ops, value);
            }

            @Override
            public <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return prefix.add(name, self.encodeStart(ops, input));
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> Stream<T> keys(DynamicOps<T> ops) {
                return Stream.of(ops.createString(name));
            }

            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                return DataResult.success(value == null ? Optional.empty() : self.parse(ops, value).result());
            }

            @Override
            public <T> RecordBuilder<T> encode(Optional<A> input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return input.isPresent() ? prefix.add(name, self.encodeStart(ops, input.get())) : prefix;
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.<S, T>of(s, p.getSecond())));
            }

            @Override
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
            }
        };
    }
}
