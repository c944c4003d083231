/*
 * Supplier returning a new builder from ImmutableSet.builder on each get call.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.Supplier;

public final class p_2 implements Supplier {
    @Override
    public final Object get() {
        return ImmutableSet.builder();
    }
}
