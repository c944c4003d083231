/*
 * Binary operator that merges two partial containers, the combiner shape a parallel collector
 * needs; code 0 calls ImmutableMap.Builder.combine, 1 calls ImmutableTable.c, anything else calls
 * Multimaps.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class w_2 implements BinaryOperator {
    // Selects which of the bundled combiner bodies apply runs.
    public final int a;

    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    public w_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.a;
        if (i == 0) {
            return ((ImmutableMap.Builder) obj).combine((ImmutableMap.Builder) obj2);
        }
        // Codes other than 0 and 1, for example 2, land on the Multimap merge.
        if (i != 1) {
            return Multimaps.a((Multimap) obj, (Multimap) obj2);
        }
        return ImmutableTable.c((ImmutableTable.Builder) obj, (ImmutableTable.Builder) obj2);
    }
}
