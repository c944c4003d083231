/*
 * Function that pairs the object captured at construction with each input and returns
 * ImmutableMultimap.c's result for them; andThen and compose use the shared default
 * implementations.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class q0_2 implements Function {
    public final Object a;

    public q0_2(Object obj) {
        this.a = obj;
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
        return ImmutableMultimap.c(this.a, obj);
    }
}
