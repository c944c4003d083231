/*
 * Consumer that binds a Maps.AsMapView and a BiConsumer; each element given to accept is forwarded
 * with both stored references to Maps.AsMapView.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class V0_2 implements Consumer {
    public final Maps.AsMapView a;
    public final BiConsumer b;

    public V0_2(Maps.AsMapView asMapView, BiConsumer biConsumer) {
        this.a = asMapView;
        this.b = biConsumer;
    }

    @Override
    public final void accept(Object obj) {
        Maps.AsMapView.a(this.a, this.b, obj);
    }

    public final Consumer andThen(Consumer consumer) {
        // The composed consumer runs this accept, then the given consumer, on the same element.
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
