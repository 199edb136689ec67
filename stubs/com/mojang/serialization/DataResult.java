// Stand-in for DataFixerUpper's com.mojang.serialization.DataResult: a decoded/encoded value or an error message with an optional partial value.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Tracks no Lifecycle, unlike the library's DataResult, so results here carry no stable or
 * experimental mark.
 */
public final class DataResult<R> {
    private final Optional<R> result;
    private final Optional<PartialResult<R>> error;

    private DataResult(Optional<R> result, Optional<PartialResult<R>> error) {
        this.result = result;
        this.error = error;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(Optional.of(result), Optional.empty());
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(Optional.empty(), Optional.of(new PartialResult<>(message, Optional.empty())));
    }

    public static <R> DataResult<R> error(Supplier<String> message, R partialResult) {
        return new DataResult<>(Optional.empty(), Optional.of(new PartialResult<>(message, Optional.of(partialResult))));
    }

    public Optional<R> result() {
        return result;
    }

    public Optional<PartialResult<R>> error() {
        return error;
    }

    private Optional<R> any() {
        return result.or(() -> error.flatMap(PartialResult::partialResult));
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        error.ifPresent(e -> onError.accept(e.message()));
        return any();
    }

    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (result.isPresent()) return result.get();
        String message = error.get().message();
        onError.accept(message);
        if (allowPartial && any().isPresent()) return any().get();
        throw new RuntimeException(message);
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return new DataResult<>(result.map(function), error.map(e -> new PartialResult<>(e.message, e.partialResult.map(function))));
    }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) {
        if (result.isPresent()) return function.apply(result.get());
        PartialResult<R> e = error.get();
        if (e.partialResult.isEmpty()) return error(e.message);
        DataResult<R2> next = function.apply(e.partialResult.get());
        return new DataResult<>(Optional.empty(), Optional.of(new PartialResult<>(join(error, next.error), next.any())));
    }

    public <R2, S> DataResult<S> apply2(BiFunction<R, R2, S> function, DataResult<R2> second) {
        Optional<R> a = any();
        Optional<R2> b = second.any();
        Optional<S> value = a.isPresent() && b.isPresent() ? Optional.of(function.apply(a.get(), b.get())) : Optional.empty();
        if (error.isEmpty() && second.error.isEmpty()) return success(value.get());
        return new DataResult<>(Optional.empty(), Optional.of(new PartialResult<>(join(error, second.error), value)));
    }

    private static Supplier<String> join(Optional<? extends PartialResult<?>> a, Optional<? extends PartialResult<?>> b) {
        return () -> Stream.of(a, b).flatMap(Optional::stream).map(PartialResult::message).collect(Collectors.joining("; "));
    }

    public static final class PartialResult<R> {
        private final Supplier<String> message;
        private final Optional<R> partialResult;

        PartialResult(Supplier<String> message, Optional<R> partialResult) {
            this.message = message;
            this.partialResult = partialResult;
        }

        public String message() {
            return message.get();
        }

        public Optional<R> partialResult() {
            return partialResult;
        }
    }
}
