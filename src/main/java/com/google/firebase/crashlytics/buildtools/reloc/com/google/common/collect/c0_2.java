/*
 * BiConsumer that carries two functions and an int kind fixed at construction; the kind decides
 * which container type the first argument is cast to and which static helper receives it with both
 * functions and the value.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class c0_2 implements BiConsumer {
    // Selects which operation the switch in accept performs.
    public final int a;
    public final Function b;
    public final Function c;

    public c0_2(Function function, Function secondFunction, int kind) {
        this.a = kind;
        this.b = function;
        this.c = secondFunction;
    }

    @Override
    public final void accept(Object obj, Object value) {
        // Kind 0 treats the first argument as an ImmutableListMultimap.Builder and calls
        // ImmutableListMultimap.e; any other kind, such as 1, treats it as a Multimap and calls
        // Multimaps.b.
        switch (this.a) {
            case 0:
                ImmutableListMultimap.Builder builder = (ImmutableListMultimap.Builder) obj;
                ImmutableListMultimap.e(this.b, this.c, builder, value);
                return;
            default:
                Multimaps.b(this.b, this.c, (Multimap) obj, value);
                return;
        }
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        int kind = this.a;
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
