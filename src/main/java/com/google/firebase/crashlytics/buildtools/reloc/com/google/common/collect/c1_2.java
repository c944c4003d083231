/*
 * BiConsumer that adds each value to the MoreCollectors.ToOptionalState passed as its first
 * argument; it holds no state of its own, so one instance can serve many states.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class c1_2 implements BiConsumer {
    @Override
    public final void accept(Object obj, Object value) {
        ((MoreCollectors.ToOptionalState) obj).add(value);
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
