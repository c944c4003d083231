/*
 * Consumer that checks each accepted element for null and keeps nothing.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.base.Preconditions;


import java.util.function.Consumer;

public final class f0_2 implements Consumer {
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        // Throws NullPointerException on a null element; a non-null element passes with no other
        // effect.
        Preconditions.checkNotNull(obj);
    }
}
