// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.UnboundedMapCodec: what Codec.unboundedMap returns, a map with any keys.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.RecordBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record UnboundedMapCodec<K, V>(Codec<K> keyCodec, Codec<V> elementCodec) implements Codec<Map<K, V>> {
    @Override
    public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
        return ops.getMap(input).flatMap(map -> {
            // A key that appears twice keeps its last value in this LinkedHashMap, whereas
            // DataFixerUpper collects entries into a Guava ImmutableMap builder, which throws on
            // duplicate keys.
            Map<K, V> values = new LinkedHashMap<>();
            List<String> errors = new ArrayList<>();
            map.entries().forEach(e -> keyCodec.parse(ops, e.getFirst()).apply2(Pair::of, elementCodec.parse(ops, e.getSecond()))
                    .resultOrPartial(errors::add).ifPresent(p -> values.put(p.getFirst(), p.getSecond())));
            Pair<Map<K, V>, T> read = Pair.of(Collections.unmodifiableMap(values), input);
            return errors.isEmpty() ? DataResult.success(read) : DataResult.error(() -> String.join("; ", errors), read);
        });
    }

    @Override
    public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
        RecordBuilder<T> builder = ops.mapBuilder();
        input.forEach((k, v) -> builder.add(keyCodec.encodeStart(ops, k), elementCodec.encodeStart(ops, v)));
        return builder.build(prefix);
    }
}
