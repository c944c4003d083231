/*
 * Feeds each key and value pair into one Maps.Accumulator held from construction; accept casts the
 * key to Enum and calls put, so every call adds to that same accumulator.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class U0_2 implements BiConsumer {
    public final Maps.Accumulator a;

    public U0_2(Maps.Accumulator accumulator) {
        this.a = accumulator;
    }

    @Override
    public final void accept(Object obj, Object value) {
        this.a.put((Enum) obj, value);
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
