/*
 * Supplier that picks its result by selector: an ImmutableBiMap.Builder constructed on each call
 * for 0, the builder from ImmutableSetMultimap.builder for 1, or the result of ImmutableTable.d
 * for any other selector.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.Supplier;

public final class k_2 implements Supplier {
    // Selects which builder get creates.
    public final int a;

    public k_2(int i) {
        this.a = i;
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0:
                return new ImmutableBiMap.Builder();
            case 1:
                return ImmutableSetMultimap.builder();
            default:
                return ImmutableTable.d();
        }
    }
}
