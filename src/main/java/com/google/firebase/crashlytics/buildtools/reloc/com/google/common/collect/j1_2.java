/*
 * Consumer that adds each accepted element to the Collection given at construction, so a forEach
 * over a source fills that collection.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.Collection;
import java.util.function.Consumer;

public final class j1_2 implements Consumer {
    public final Collection a;

    public j1_2(Collection collection2) {
        this.a = collection2;
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        this.a.add(obj);
    }
}
