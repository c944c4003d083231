/*
 * IntFunction that looks up position i in the captured object b: an ArrayTable.ArrayMap's entry
 * for selector 0, or an ImmutableSet.Indexed element for any other selector.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.IntFunction;

public final class i_2 implements IntFunction {
    // Selects which lookup apply performs.
    public final int a;
    public final Object b;

    public i_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object apply(int i) {
        switch (this.a) {
            case 0:
                return ((ArrayTable.ArrayMap) this.b).getEntry(i);
            default:
                return ((ImmutableSet.Indexed) this.b).get(i);
        }
    }
}
