/*
 * Consumer that passes each Map.Entry, together with the Consumer captured at construction, to
 * Multimaps.Keys.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.Map;
import java.util.function.Consumer;

public final class k1_2 implements Consumer {
    public final Consumer a;

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    public k1_2(Consumer consumer) {
        this.a = consumer;
    }

    @Override
    public final void accept(Object obj) {
        // A non-entry argument fails at the Map.Entry cast.
        Multimaps.Keys.a(this.a, (Map.Entry) obj);
    }
}
