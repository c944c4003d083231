/*
 * Wraps a BiConsumer so that each accept casts the value to Collection and passes it, with the
 * stored consumer and the key, to AbstractMapBasedMultimap.b.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.Collection;
import java.util.function.BiConsumer;

public final class b_2 implements BiConsumer {
    public final BiConsumer a;

    public b_2(BiConsumer biConsumer) {
        this.a = biConsumer;
    }

    @Override
    public final void accept(Object obj, Object value) {
        // A value that is not a Collection throws ClassCastException here, before the helper runs.
        AbstractMapBasedMultimap.b(this.a, obj, (Collection) value);
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
