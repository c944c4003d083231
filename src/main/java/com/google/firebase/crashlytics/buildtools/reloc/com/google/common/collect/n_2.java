/*
 * BinaryOperator that merges two builders by calling combine on the left with the right, for
 * ImmutableList.Builder under selector 0 and ImmutableSortedSet.Builder for any other selector; it
 * returns whatever combine returns.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class n_2 implements BinaryOperator {
    // Selects which builder type is combined.
    public final int a;

    public n_2(int i) {
        this.a = i;
    }

    public final BiFunction andThen(Function function) {
        int i = this.a;
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        // Both arguments must be builders of the type the selector names, or a cast throws.
        switch (this.a) {
            case 0:
                return ((ImmutableList.Builder) left).combine((ImmutableList.Builder) right);
            default:
                return ((ImmutableSortedSet.Builder) left).combine((ImmutableSortedSet.Builder) right);
        }
    }
}
