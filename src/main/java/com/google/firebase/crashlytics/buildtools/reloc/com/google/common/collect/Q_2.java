/*
 * Binds a transformed collection to a downstream consumer so that each element given to accept is
 * forwarded, with both stored references, to Collections2.TransformedCollection.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class Q_2 implements Consumer {
    public final Collections2.TransformedCollection a;
    public final Consumer b;

    public Q_2(Collections2.TransformedCollection transformedCollection, Consumer consumer) {
        this.a = transformedCollection;
        this.b = consumer;
    }

    @Override
    public final void accept(Object obj) {
        Collections2.TransformedCollection.a(this.a, this.b, obj);
    }

    public final Consumer andThen(Consumer consumer) {
        // The composed consumer calls this accept first and then the given consumer with the same
        // element.
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
