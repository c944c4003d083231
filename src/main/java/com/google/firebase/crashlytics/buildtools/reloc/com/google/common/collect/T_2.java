/*
 * Maps an int index to an element of a backing collection, with the int kind fixed at construction
 * choosing how the lookup is done.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.AbstractCollection;
import java.util.function.IntFunction;

public final class T_2 implements IntFunction {
    // Selects which operation the switch in apply performs.
    public final int a;
    /**
     * Must be a CompactHashMap.EntrySetView when kind is 0 and an IndexedImmutableSet for any
     * other kind, or the cast in apply throws ClassCastException.
     */
    public final AbstractCollection b;

    public T_2(AbstractCollection abstractCollection, int kind) {
        this.a = kind;
        this.b = abstractCollection;
    }

    @Override
    public final Object apply(int index) {
        switch (this.a) {
            case 0:
                return CompactHashMap.EntrySetView.a((CompactHashMap.EntrySetView) this.b, index);
            default:
                return ((IndexedImmutableSet) this.b).get(index);
        }
    }
}
