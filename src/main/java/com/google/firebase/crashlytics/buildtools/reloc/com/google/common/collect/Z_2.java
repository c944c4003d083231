/*
 * Wraps a BiConsumer so that each accept passes it with both arguments to HashBiMap.Inverse.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class Z_2 implements BiConsumer {
    public final BiConsumer a;

    public Z_2(BiConsumer biConsumer) {
        this.a = biConsumer;
    }

    @Override
    public final void accept(Object obj, Object value) {
        HashBiMap.Inverse.a(this.a, obj, value);
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        // The composed BiConsumer runs this accept, then the given one, with the same arguments.
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
