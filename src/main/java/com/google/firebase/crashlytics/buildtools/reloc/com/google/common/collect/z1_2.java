package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.Supplier;

public final class z1_2 implements Supplier {
    // Selects which of the bundled supplier bodies get runs.
    public final int a;

    public z1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object get() {
        if (this.a == 0) {
            return Sets.Accumulator.a();
        }
        return ImmutableRangeMap.builder();
    }
}
