/*
 * Merges two partial containers of the same type into one result; the int kind fixed at
 * construction decides which container type both operands must be.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class Q0_2 implements BinaryOperator {
    // Selects which operation the switch in apply performs.
    public final int a;

    public Q0_2(int kind) {
        this.a = kind;
    }

    public final BiFunction andThen(Function function) {
        int kind = this.a;
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        // Kind 0 combines two Maps.Accumulator values through the left one's combine; every other
        // kind, for example 1, casts both sides to Multiset and calls ImmutableMultiset.f.
        switch (this.a) {
            case 0:
                return ((Maps.Accumulator) left).combine((Maps.Accumulator) right);
            default:
                return ImmutableMultiset.f((Multiset) left, (Multiset) right);
        }
    }
}
