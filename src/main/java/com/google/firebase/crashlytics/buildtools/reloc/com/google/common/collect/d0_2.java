/*
 * Merges two containers of the same type, with the int kind fixed at construction choosing the
 * type both operands must have.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class d0_2 implements BinaryOperator {
    // Selects which operation the switch in apply performs.
    public final int a;

    public d0_2(int kind) {
        this.a = kind;
    }

    public final BiFunction andThen(Function function) {
        int kind = this.a;
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        // Kind 0 combines two ImmutableListMultimap.Builder values through the left one's combine;
        // any other kind, such as 1, passes two Multimap values to Multimaps.c.
        switch (this.a) {
            case 0:
                return ((ImmutableListMultimap.Builder) left).combine((ImmutableListMultimap.Builder) right);
            default:
                return Multimaps.c((Multimap) left, (Multimap) right);
        }
    }
}
