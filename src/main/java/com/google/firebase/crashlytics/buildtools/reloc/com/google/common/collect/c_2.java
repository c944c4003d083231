/*
 * Function that holds one object from construction and returns, for each argument, what
 * AbstractMapBasedMultimap.d yields for that object and the argument.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class c_2 implements Function {
    public final Object a;

    public c_2(Object value) {
        this.a = value;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return AbstractMapBasedMultimap.d(this.a, obj);
    }

    public final Function compose(Function function) {
        // compose builds a function that applies the given function first and feeds its result
        // into this apply.
        return Function$_CC.$default$compose(this, function);
    }
}
