/*
 * BiConsumer that forwards each key and value, with the Consumer captured in b, to one of two
 * static helpers chosen by selector a: ImmutableMapKeySet.a for 0, Maps.Values.a for any other
 * value.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class l0_2 implements BiConsumer {
    // Selects whether keys or values are passed on.
    public final int a;
    /**
     * Handed to the chosen helper on every call; set once at construction.
     */
    public final Consumer b;

    public l0_2(Consumer consumer, int i) {
        this.a = i;
        this.b = consumer;
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        int i = this.a;
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override
    public final void accept(Object k, Object v) {
        switch (this.a) {
            case 0:
                ImmutableMapKeySet.a(this.b, k, v);
                return;
            default:
                Maps.Values.a(this.b, k, v);
                return;
        }
    }
}
