/*
 * Stateless BinaryOperator that combines two Multisets through Multisets.b and returns its result;
 * both arguments must be Multisets or the casts throw.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class q1_2 implements BinaryOperator {
    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return Multisets.b((Multiset) left, (Multiset) right);
    }
}
