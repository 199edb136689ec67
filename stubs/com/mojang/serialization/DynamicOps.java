// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps: how codecs read and build one serialized form (JsonOps is the one provided).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Declares only part of the library's DynamicOps: members such as getList, getMapValues and the
 * compressed-map hooks are absent.
 */
public interface DynamicOps<T> {
    T empty();

    <U> U convertTo(DynamicOps<U> outOps, T input);

    DataResult<Number> getNumberValue(T input);

    T createNumeric(Number i);

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createLong(long value) {
        return createNumeric(value);
    }

    default T createDouble(double value) {
        return createNumeric(value);
    }

    DataResult<Boolean> getBooleanValue(T input);

    T createBoolean(boolean value);

    DataResult<String> getStringValue(T input);

    T createString(String value);

    DataResult<T> mergeToList(T list, List<T> values);

    DataResult<T> mergeToMap(T map, T key, T value);

    default DataResult<T> mergeToPrimitive(T prefix, T value) {
        if (Objects.equals(prefix, empty())) return DataResult.success(value);
        return DataResult.error(() -> "Do not know how to append a primitive value " + value + " to " + prefix, value);
    }

    DataResult<MapLike<T>> getMap(T input);

    T createMap(Stream<Pair<T, T>> map);

    DataResult<Stream<T>> getStream(T input);

    T createList(Stream<T> input);

    default RecordBuilder<T> mapBuilder() {
        return new RecordBuilder.MapBuilder<>(this);
    }
}
