/*
 * Supplier returning a new builder from ImmutableRangeSet.builder on each get.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.Supplier;

public final class q_2 implements Supplier {
    @Override
    public final Object get() {
        return ImmutableRangeSet.builder();
    }
}
