/*
 * Function whose apply picks one of three conversions by the int given to the constructor and
 * casts the argument to the type that branch expects. andThen and compose reuse the j$ Function
 * defaults.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;
import j$.util.stream.IntStream;

import java.util.Map;
import java.util.function.Function;

public final class r1_2 implements Function {
    // Selects which of the bundled function bodies apply runs.
    public final int a;

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }

    public r1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.a;
        if (i == 0) {
            return MutableClassToInstanceMap$2.Z((Map.Entry) obj);
        }
        // Only code 1 reaches Streams.stream; 2, -1 or any other value takes the IntStream branch.
        if (i != 1) {
            return Streams.d((IntStream) obj);
        }
        return Streams.stream((Iterable) obj);
    }
}
