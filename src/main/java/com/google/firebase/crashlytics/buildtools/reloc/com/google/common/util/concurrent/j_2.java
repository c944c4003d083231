/*
 * A BiConsumer that stores each key and Long value pair into the captured AtomicLongMap through
 * put, unboxing the value first.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;


import java.util.function.BiConsumer;

public final class j_2 implements BiConsumer {
    public final AtomicLongMap a;

    public j_2(AtomicLongMap atomicLongMap) {
        this.a = atomicLongMap;
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Because of the unboxing, a null value throws NullPointerException and a non-Long value
        // throws ClassCastException before put runs.
        this.a.put(obj, ((Long) obj2).longValue());
    }
}
