/*
 * BinaryOperator that merges two MoreCollectors.ToOptionalState values by calling combine on the
 * left one and returning its result; it keeps no state, so one instance serves any pair.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class d1_2 implements BinaryOperator {
    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return ((MoreCollectors.ToOptionalState) left).combine((MoreCollectors.ToOptionalState) right);
    }
}
