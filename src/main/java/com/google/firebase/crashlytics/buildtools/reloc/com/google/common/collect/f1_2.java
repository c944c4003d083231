/*
 * BiConsumer that hands a MoreCollectors.ToOptionalState and an element to MoreCollectors.a, with
 * no state of its own.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class f1_2 implements BiConsumer {
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument must be a ToOptionalState or the cast throws.
        MoreCollectors.a((MoreCollectors.ToOptionalState) obj, obj2);
    }
}
