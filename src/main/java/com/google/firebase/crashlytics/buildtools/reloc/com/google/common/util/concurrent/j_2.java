package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

/**
 * Copies each key and Long value into the captured AtomicLongMap. A null value throws
 * NullPointerException when it is unboxed.
 */
public final class j_2 implements BiConsumer {
    public final AtomicLongMap a;

    public j_2(AtomicLongMap atomicLongMap) {
        this.a = atomicLongMap;
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.a.put(obj, ((Long) obj2).longValue());
    }
}
