// Stand-in for DataFixerUpper's com.mojang.serialization.RecordBuilder: collects the fields MapCodec.encode writes, then merges them into a map.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Declares only part of the library's RecordBuilder: members such as setLifecycle, mapError,
 * withErrorsFrom and add(String, T) are absent.
 */
public interface RecordBuilder<T> {
    DynamicOps<T> ops();

    RecordBuilder<T> add(DataResult<T> key, DataResult<T> value);

    DataResult<T> build(T prefix);

    default RecordBuilder<T> add(String key, DataResult<T> value) {
        return add(DataResult.success(ops().createString(key)), value);
    }

    final class MapBuilder<T> implements RecordBuilder<T> {
        private final DynamicOps<T> ops;
        private final Map<T, T> entries = new LinkedHashMap<>();
        private final List<String> errors = new ArrayList<>();

        public MapBuilder(DynamicOps<T> ops) {
            this.ops = ops;
        }

        @Override
        public DynamicOps<T> ops() {
            return ops;
        }

        @Override
        public RecordBuilder<T> add(DataResult<T> key, DataResult<T> value) {
            Optional<T> k = key.resultOrPartial(errors::add);
            Optional<T> v = value.resultOrPartial(errors::add);
            if (k.isPresent() && v.isPresent()) entries.put(k.get(), v.get());
            return this;
        }

        @Override
        public DataResult<T> build(T prefix) {
            DataResult<T> result = DataResult.success(prefix);
            for (Map.Entry<T, T> e : entries.entrySet()) result = result.flatMap(map -> ops.mergeToMap(map, e.getKey(), e.getValue()));
            if (errors.isEmpty()) return result;
            String message = String.join("; ", errors);
            return result.apply2((map, unused) -> map, DataResult.error(() -> message, prefix));
        }
    }
}
