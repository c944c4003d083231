/*
 * Consumer that binds a Maps.NavigableAsMapView and a BiConsumer; each element given to accept is
 * forwarded with both stored references to Maps.NavigableAsMapView.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class Y0_2 implements Consumer {
    public final Maps.NavigableAsMapView a;
    public final BiConsumer b;

    public Y0_2(Maps.NavigableAsMapView navigableAsMapView, BiConsumer biConsumer) {
        this.a = navigableAsMapView;
        this.b = biConsumer;
    }

    @Override
    public final void accept(Object obj) {
        Maps.NavigableAsMapView.a(this.a, this.b, obj);
    }

    public final Consumer andThen(Consumer consumer) {
        // The composed consumer runs this accept, then the given consumer, on the same element.
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
