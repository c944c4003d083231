/*
 * Supplier that creates a new MoreCollectors.ToOptionalState on each get call, so separate
 * containers do not share state.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.Supplier;

public final class b1_2 implements Supplier {
    @Override
    public final Object get() {
        return new MoreCollectors.ToOptionalState();
    }
}
