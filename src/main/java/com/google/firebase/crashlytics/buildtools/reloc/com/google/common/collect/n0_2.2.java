/*
 * BiConsumer that hands a key and a Collection of values, with the BiConsumer captured at
 * construction, to ImmutableMultimap.b.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.Collection;
import java.util.function.BiConsumer;

public final class n0_2 implements BiConsumer {
    public final BiConsumer a;

    public n0_2(BiConsumer biConsumer) {
        this.a = biConsumer;
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument must be a Collection, else the cast throws.
        ImmutableMultimap.b(this.a, obj, (Collection) obj2);
    }
}
