/*
 * BiConsumer that passes a Multiset and an element, together with the Function and ToIntFunction
 * captured at construction, to Multisets.c.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class p1_2 implements BiConsumer {
    public final Function a;
    public final ToIntFunction b;

    public p1_2(Function function, ToIntFunction toIntFunction) {
        this.a = function;
        this.b = toIntFunction;
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument must be a Multiset; the stored functions a and b are passed first, in
        // that order.
        Multisets.c(this.a, this.b, (Multiset) obj, obj2);
    }
}
