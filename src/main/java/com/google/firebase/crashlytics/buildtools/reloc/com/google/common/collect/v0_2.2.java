/*
 * Function that keeps one Function and hands it, with each input, to ImmutableSetMultimap.f, so a
 * stream stage reuses the function it was built with.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class v0_2 implements Function {
    public final Function a;

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }

    public v0_2(Function function) {
        this.a = function;
    }

    @Override
    public final Object apply(Object obj) {
        return ImmutableSetMultimap.f(this.a, obj);
    }
}
