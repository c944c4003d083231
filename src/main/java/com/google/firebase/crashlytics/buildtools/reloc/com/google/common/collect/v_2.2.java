/*
 * BiConsumer holding two Functions and an int code; accept routes both functions and the element
 * to one of two accumulator helpers, casting the first argument to the container that helper
 * fills.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class v_2 implements BiConsumer {
    // Selects which of the bundled consumer bodies accept runs.
    public final int a;

    public final Function b;

    public final Function c;

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    /**
     * The int comes last here but is stored in a.
     */
    public v_2(Function function, Function function2, int i) {
        this.a = i;
        this.b = function;
        this.c = function2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Any non-zero code, such as 1 or -1, treats the first argument as a Multimap for
        // Multimaps.d.
        if (this.a != 0) {
            Multimaps.d(this.b, this.c, (Multimap) obj, obj2);
        } else {
            CollectCollectors.b(this.b, this.c, (ImmutableMap.Builder) obj, obj2);
        }
    }
}
