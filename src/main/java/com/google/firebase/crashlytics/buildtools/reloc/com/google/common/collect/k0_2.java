/*
 * Supplier returning a new empty LinkedHashMap on each get, so no two callers share a map.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class k0_2 implements Supplier {
    @Override
    public final Object get() {
        return new LinkedHashMap();
    }
}
