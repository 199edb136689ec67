// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder: builds record codecs from forGetter fields, group(...) and apply(i, Ctor::new).
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final List<Field<O, ?>> fields;
    private final Function<List<Object>, F> combine;

    private RecordCodecBuilder(List<Field<O, ?>> fields, Function<List<Object>, F> combine) {
        this.fields = fields;
        this.combine = combine;
    }

    @SuppressWarnings("unchecked")
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(List.of(new Field<>(getter, codec)), values -> (F) values.get(0));
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
        return new MapCodec<>() {
            @Override
            public <T> Stream<T> keys(DynamicOps<T> ops) {
                return record.fields.stream().flatMap(f -> f.codec().keys(ops));
            }

            @Override
            public <T> DataResult<O> decode(DynamicOps<T> ops, MapLike<T> input) {
                DataResult<List<Object>> values = DataResult.success(new ArrayList<>());
                for (Field<O, ?> f : record.fields) values = values.apply2((list, v) -> { list.add(v); return list; }, f.codec().decode(ops, input));
                return values.map(record.combine);
            }

            @Override
            public <T> RecordBuilder<T> encode(O input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                for (Field<O, ?> f : record.fields) prefix = f.encode(input, ops, prefix);
                return prefix;
            }
        };
    }

    private record Field<O, A>(Function<O, A> getter, MapCodec<A> codec) {
        <T> RecordBuilder<T> encode(O input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
            return codec.encode(getter.apply(input), ops, prefix);
        }
    }

    public static final class Mu<O> implements K1 {
    }

    /**
     * Offers only point, ap and group, while the library's Instance also has stable, deprecated
     * and a point that takes a Lifecycle.
     */
    public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, RecordCodecBuilder.Instance.Mu<O>> {
        public static final class Mu<O> implements Applicative.Mu {
        }

        @Override
        public <A> App<RecordCodecBuilder.Mu<O>, A> point(A a) {
            return new RecordCodecBuilder<>(List.of(), values -> a);
        }

        @Override
        public <A, R> App<RecordCodecBuilder.Mu<O>, R> ap(App<RecordCodecBuilder.Mu<O>, Function<A, R>> func, App<RecordCodecBuilder.Mu<O>, A> arg) {
            RecordCodecBuilder<O, Function<A, R>> f = unbox(func);
            RecordCodecBuilder<O, A> a = unbox(arg);
            List<Field<O, ?>> fields = new ArrayList<>(f.fields);
            fields.addAll(a.fields);
            int n = f.fields.size();
            return new RecordCodecBuilder<>(fields, v -> f.combine.apply(v.subList(0, n)).apply(a.combine.apply(v.subList(n, v.size()))));
        }

        /**
         * group exists here only for three, four, six, seven, nine, ten and eleven fields, while
         * the library's Instance has an overload for every count from one to sixteen, so other
         * counts do not compile against this stub.
         */
        public <T1, T2, T3> Products.P3<RecordCodecBuilder.Mu<O>, T1, T2, T3> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3) {
            return new Products.P3<>(t1, t2, t3);
        }

        public <T1, T2, T3, T4> Products.P4<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4) {
            return new Products.P4<>(t1, t2, t3, t4);
        }

        public <T1, T2, T3, T4, T5, T6> Products.P6<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6) {
            return new Products.P6<>(t1, t2, t3, t4, t5, t6);
        }

        public <T1, T2, T3, T4, T5, T6, T7> Products.P7<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6, T7> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6, App<RecordCodecBuilder.Mu<O>, T7> t7) {
            return new Products.P7<>(t1, t2, t3, t4, t5, t6, t7);
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9> Products.P9<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8, T9> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6, App<RecordCodecBuilder.Mu<O>, T7> t7, App<RecordCodecBuilder.Mu<O>, T8> t8, App<RecordCodecBuilder.Mu<O>, T9> t9) {
            return new Products.P9<>(t1, t2, t3, t4, t5, t6, t7, t8, t9);
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> Products.P10<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6, App<RecordCodecBuilder.Mu<O>, T7> t7, App<RecordCodecBuilder.Mu<O>, T8> t8, App<RecordCodecBuilder.Mu<O>, T9> t9, App<RecordCodecBuilder.Mu<O>, T10> t10) {
            return new Products.P10<>(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10);
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> Products.P11<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6, App<RecordCodecBuilder.Mu<O>, T7> t7, App<RecordCodecBuilder.Mu<O>, T8> t8, App<RecordCodecBuilder.Mu<O>, T9> t9, App<RecordCodecBuilder.Mu<O>, T10> t10, App<RecordCodecBuilder.Mu<O>, T11> t11) {
            return new Products.P11<>(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11);
        }
    }
}
