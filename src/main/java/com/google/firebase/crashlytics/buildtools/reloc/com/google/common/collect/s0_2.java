/*
 * ToIntFunction that maps each object to an int by handing it unchanged to ImmutableMultiset.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.ToIntFunction;

public final class s0_2 implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ImmutableMultiset.a(obj);
    }
}
