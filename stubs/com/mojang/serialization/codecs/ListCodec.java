// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.ListCodec: what Codec.listOf returns; bad elements give an error, the good ones a partial list.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.ArrayList;
import java.util.List;

public record ListCodec<A>(Codec<A> elementCodec) implements Codec<List<A>> {
    @Override
    public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
        return ops.getStream(input).flatMap(stream -> {
            List<A> values = new ArrayList<>();
            List<String> errors = new ArrayList<>();
            stream.forEach(e -> elementCodec.parse(ops, e).resultOrPartial(errors::add).ifPresent(values::add));
            // The remainder is always ops.empty() in this stub, while the library's ListCodec
            // returns a list of the elements that failed to decode.
            Pair<List<A>, T> read = Pair.of(List.copyOf(values), ops.empty());
            return errors.isEmpty() ? DataResult.success(read) : DataResult.error(() -> String.join("; ", errors), read);
        });
    }

    @Override
    public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
        DataResult<List<T>> written = DataResult.success(new ArrayList<>());
        for (A a : input) written = written.apply2((list, t) -> { list.add(t); return list; }, elementCodec.encodeStart(ops, a));
        return written.flatMap(list -> ops.mergeToList(prefix, list));
    }
}
