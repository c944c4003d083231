/*
 * Static helper that returns the values view of a BiMap.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.Collection;

public final class j_2 {
    public static Collection a(BiMap biMap) {
        return biMap.values();
    }
}
