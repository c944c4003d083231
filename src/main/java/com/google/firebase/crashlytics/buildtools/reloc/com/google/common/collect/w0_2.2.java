/*
 * Function whose int code picks a conversion: 0 copies a SetMultimap into an ImmutableSetMultimap,
 * and any other code hands a LongStream to Streams.b. andThen and compose reuse the j$ defaults.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;
import j$.util.stream.LongStream;

import java.util.function.Function;

public final class w0_2 implements Function {
    // Selects which of the bundled function bodies apply runs.
    public final int a;

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }

    public w0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must match the branch's type, or the cast throws ClassCastException.
        if (this.a == 0) {
            return ImmutableSetMultimap.copyOf((SetMultimap) obj);
        }
        return Streams.b((LongStream) obj);
    }
}
