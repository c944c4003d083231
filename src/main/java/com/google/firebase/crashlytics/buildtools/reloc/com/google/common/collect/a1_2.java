/*
 * BiConsumer that binds a Maps.TransformedEntriesMap and another BiConsumer; each key and value
 * pair given to accept is forwarded with both stored references to Maps.TransformedEntriesMap.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class a1_2 implements BiConsumer {
    public final Maps.TransformedEntriesMap a;
    public final BiConsumer b;

    public a1_2(Maps.TransformedEntriesMap transformedEntriesMap, BiConsumer biConsumer) {
        this.a = transformedEntriesMap;
        this.b = biConsumer;
    }

    @Override
    public final void accept(Object obj, Object value) {
        Maps.TransformedEntriesMap.a(this.a, this.b, obj, value);
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        // The composed BiConsumer runs this accept, then the given one, on the same pair.
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
