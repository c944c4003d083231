/*
 * Adapts a Consumer into a BiConsumer; each accept passes the stored consumer with both arguments
 * to Maps.KeySet.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class X0_2 implements BiConsumer {
    public final Consumer a;

    public X0_2(Consumer consumer) {
        this.a = consumer;
    }

    @Override
    public final void accept(Object obj, Object value) {
        Maps.KeySet.a(this.a, obj, value);
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        // The composed BiConsumer runs this accept, then the given one, with the same two
        // arguments.
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
