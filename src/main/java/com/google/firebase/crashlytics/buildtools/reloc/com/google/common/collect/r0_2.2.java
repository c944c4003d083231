/*
 * Supplier chosen by selector: a new LinkedHashMultiset from LinkedHashMultiset.create for 0, or
 * the result of Maps.c for any other value.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.Supplier;

public final class r0_2 implements Supplier {
    // Selects which collection get creates.
    public final int a;

    public r0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0:
                return LinkedHashMultiset.create();
            default:
                return Maps.c();
        }
    }
}
