/*
 * BiConsumer that keeps two Functions and, on each accept, passes them to ImmutableSetMultimap.g
 * along with the ImmutableSetMultimap.Builder and the incoming element. This lets an accumulator
 * carry the functions it was built with.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class u0_2 implements BiConsumer {
    public final Function a;

    public final Function b;

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    public u0_2(Function function, Function function2) {
        this.a = function;
        this.b = function2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ImmutableSetMultimap.g(this.a, this.b, (ImmutableSetMultimap.Builder) obj, obj2);
    }
}
