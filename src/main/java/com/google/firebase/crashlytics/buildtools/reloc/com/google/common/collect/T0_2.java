/*
 * Two functions bundled as a BiConsumer whose accept casts its first argument to Maps.Accumulator
 * and passes it, with the value and both functions, to Maps.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class T0_2 implements BiConsumer {
    public final Function a;
    public final Function b;

    public T0_2(Function function, Function secondFunction) {
        this.a = function;
        this.b = secondFunction;
    }

    @Override
    public final void accept(Object obj, Object value) {
        // The functions go first in field order a then b, followed by the accumulator and the
        // value.
        Maps.a(this.a, this.b, (Maps.Accumulator) obj, value);
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
