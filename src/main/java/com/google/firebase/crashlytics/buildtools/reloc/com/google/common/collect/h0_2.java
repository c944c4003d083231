/*
 * Function that hands each input, paired with the Function captured at construction, to
 * ImmutableListMultimap.g and returns its result.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class h0_2 implements Function {
    /**
     * Set once at construction and passed unchanged, as the first argument, on every apply call.
     */
    public final Function a;

    public h0_2(Function f) {
        this.a = f;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return ImmutableListMultimap.g(this.a, obj);
    }
}
