/*
 * Merges two mutable containers of the same type by calling combine on the left one, with the int
 * kind fixed at construction choosing the container type.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class W_2 implements BinaryOperator {
    // Selects which operation the switch in apply performs.
    public final int a;

    public W_2(int kind) {
        this.a = kind;
    }

    public final BiFunction andThen(Function function) {
        int kind = this.a;
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        // Kind 0 expects two TopKSelector instances; any other kind, for example 1, expects two
        // ImmutableSet.Builder instances, and a mismatch throws ClassCastException.
        switch (this.a) {
            case 0:
                return ((TopKSelector) left).combine((TopKSelector) right);
            default:
                return ((ImmutableSet.Builder) left).combine((ImmutableSet.Builder) right);
        }
    }
}
