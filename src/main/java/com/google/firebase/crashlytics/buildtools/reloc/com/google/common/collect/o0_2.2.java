/*
 * Consumer that fixes a BiConsumer and a first argument b at construction and passes them with
 * each accepted value to ImmutableMultimap.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class o0_2 implements Consumer {
    public final BiConsumer a;
    /**
     * The same object goes out on every call; only the accepted value varies.
     */
    public final Object b;

    public o0_2(BiConsumer biConsumer, Object obj) {
        this.a = biConsumer;
        this.b = obj;
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override
    public final void accept(Object obj) {
        ImmutableMultimap.a(this.a, this.b, obj);
    }
}
