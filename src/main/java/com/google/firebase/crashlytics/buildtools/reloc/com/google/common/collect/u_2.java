package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.Supplier;

public final class u_2 implements Supplier {
    // Selects which of the bundled supplier bodies get runs.
    public final int a;

    public u_2(int i) {
        this.a = i;
    }

    @Override
    public final Object get() {
        int i = this.a;
        if (i == 0) {
            return new ImmutableMap.Builder<>();
        }
        return ImmutableTable.a();
    }
}
