/*
 * Packages three functions and a merge operator into a BiConsumer whose accept casts its first
 * argument to Table and hands it, with the second argument and all four stored callbacks, to
 * Tables.b.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class P1_2 implements BiConsumer {
    public final Function a;
    public final Function b;
    public final Function c;
    public final BinaryOperator d;

    public P1_2(Function function, Function secondFunction, Function thirdFunction, BinaryOperator binaryOperator) {
        this.a = function;
        this.b = secondFunction;
        this.c = thirdFunction;
        this.d = binaryOperator;
    }

    @Override
    public final void accept(Object obj, Object value) {
        // Argument order is a, b, c, d, then the table and the value; a first argument that is not
        // a Table fails with ClassCastException before Tables.b runs.
        Tables.b(this.a, this.b, this.c, this.d, (Table) obj, value);
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
