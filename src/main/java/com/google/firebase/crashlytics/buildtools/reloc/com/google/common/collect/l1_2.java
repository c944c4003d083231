/*
 * Consumer that expands each Multiset.Entry through n1_2.d, calling the Consumer it holds once per
 * occurrence of the entry's element.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.function.Consumer;

public final class l1_2 implements Consumer {
    public final Consumer a;

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public l1_2(Consumer consumer) {
        this.a = consumer;
    }

    @Override
    public final void accept(Object obj) {
        n1_2.d(this.a, (Multiset.Entry) obj);
    }
}
