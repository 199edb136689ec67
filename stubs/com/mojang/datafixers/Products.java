// Stand-in for DataFixerUpper's com.mojang.datafixers.Products: the field groups that RecordCodecBuilder.Instance.group returns.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function9;
import com.mojang.datafixers.util.Function10;
import com.mojang.datafixers.util.Function11;
import java.util.function.Function;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface Products {
    // Unlike DataFixerUpper, which has P1 through P16 and an and() method for adding fields, this
    // stub has only P3, P4, P6, P7, P9, P10 and P11, each with a single apply.
    record P3<F extends K1, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function3<T1, T2, T3, R> function) {
            return ap(instance, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2]), t1, t2, t3);
        }
    }

    record P4<F extends K1, T1, T2, T3, T4>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function4<T1, T2, T3, T4, R> function) {
            return ap(instance, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3]), t1, t2, t3, t4);
        }
    }

    record P6<F extends K1, T1, T2, T3, T4, T5, T6>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) {
            return ap(instance, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5]), t1, t2, t3, t4, t5, t6);
        }
    }

    record P7<F extends K1, T1, T2, T3, T4, T5, T6, T7>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> function) {
            return ap(instance, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6]), t1, t2, t3, t4, t5, t6, t7);
        }
    }

    record P9<F extends K1, T1, T2, T3, T4, T5, T6, T7, T8, T9>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7, App<F, T8> t8, App<F, T9> t9) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> function) {
            return ap(instance, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6], (T8) a[7], (T9) a[8]), t1, t2, t3, t4, t5, t6, t7, t8, t9);
        }
    }

    record P10<F extends K1, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7, App<F, T8> t8, App<F, T9> t9, App<F, T10> t10) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> function) {
            return ap(instance, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6], (T8) a[7], (T9) a[8], (T10) a[9]), t1, t2, t3, t4, t5, t6, t7, t8, t9, t10);
        }
    }

    record P11<F extends K1, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7, App<F, T8> t8, App<F, T9> t9, App<F, T10> t10, App<F, T11> t11) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> function) {
            return ap(instance, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6], (T8) a[7], (T9) a[8], (T10) a[9], (T11) a[10]), t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11);
        }
    }

    // DataFixerUpper's apply hands the function to the applicative's apN methods, but this stub
    // points a curried function and calls ap once per field, first field first.
    private static <F extends K1, R> App<F, R> ap(Applicative<F, ?> instance, Function<Object[], R> function, App<F, ?>... args) {
        App app = instance.point(curry(function, new Object[args.length], 0));
        for (App<F, ?> arg : args) app = instance.ap(app, arg);
        return app;
    }

    // Each step clones the array, so a partly applied function can be reused.
    private static Object curry(Function<Object[], ?> function, Object[] done, int i) {
        if (i == done.length) return function.apply(done);
        return (Function<Object, Object>) x -> {
            Object[] next = done.clone();
            next[i] = x;
            return curry(function, next, i + 1);
        };
    }
}
