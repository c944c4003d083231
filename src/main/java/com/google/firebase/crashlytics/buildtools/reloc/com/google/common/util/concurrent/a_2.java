package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import sun.misc.Unsafe;

public final class a_2 {
    // Retries the compare-and-swap as long as the field still holds the expected value.
    public static boolean a(Unsafe unsafe, AbstractFuture abstractFuture, long j, Object obj, Object obj2) {
        do {
            if (unsafe.compareAndSwapObject(abstractFuture, j, obj, obj2)) {
                return true;
            }
        } while (unsafe.getObject(abstractFuture, j) == obj);
        // This is reached only after another value was seen. So false means the field changed, not
        // that a swap failed spuriously.
        return false;
    }
}
