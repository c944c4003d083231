/*
 * Supplier that returns a new ImmutableListMultimap builder from each get call, so separate
 * containers do not share a builder.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.Supplier;

public final class b0_2 implements Supplier {
    @Override
    public final Object get() {
        return ImmutableListMultimap.builder();
    }
}
