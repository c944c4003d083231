/*
 * Consumer that unpacks each Map.Entry it receives into key and value and feeds them to the
 * BiConsumer held in a, through i1_2.b.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class h1_2 implements Consumer {
    public final BiConsumer a;

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public h1_2(BiConsumer biConsumer) {
        this.a = biConsumer;
    }

    @Override
    public final void accept(Object obj) {
        i1_2.b(this.a, (Map.Entry) obj);
    }
}
