/*
 * Binds a filtered collection to a downstream consumer so that each element given to accept is
 * forwarded, with both stored references, to Collections2.FilteredCollection.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class P_2 implements Consumer {
    public final Collections2.FilteredCollection a;
    public final Consumer b;

    public P_2(Collections2.FilteredCollection filteredCollection, Consumer consumer) {
        this.a = filteredCollection;
        this.b = consumer;
    }

    @Override
    public final void accept(Object obj) {
        Collections2.FilteredCollection.a(this.a, this.b, obj);
    }

    public final Consumer andThen(Consumer consumer) {
        // The composed consumer runs this accept first and the given consumer second on the same
        // element.
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
