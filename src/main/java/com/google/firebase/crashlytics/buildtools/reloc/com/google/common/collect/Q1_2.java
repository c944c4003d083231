/*
 * Adapts a stored BinaryOperator into a BinaryOperator over tables: apply casts both operands to
 * Table and returns what Tables.c yields for the operator and the two tables.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class Q1_2 implements BinaryOperator {
    public final BinaryOperator a;

    public Q1_2(BinaryOperator binaryOperator) {
        this.a = binaryOperator;
    }

    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        // Both operands must be Table instances or the cast throws ClassCastException before
        // Tables.c runs.
        return Tables.c(this.a, (Table) left, (Table) right);
    }
}
