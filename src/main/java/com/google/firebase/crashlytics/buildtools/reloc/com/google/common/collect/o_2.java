/*
 * Function with five behaviours chosen by the selector: build an ImmutableList or
 * ImmutableSortedSet from its builder, copy a LinkedHashMap into an ImmutableMap, or create a new
 * empty LinkedHashMap or HashMap.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.Function;

public final class o_2 implements Function {
    // Selects which conversion apply performs.
    public final int a;

    public o_2(int i) {
        this.a = i;
    }

    public final Function compose(Function function) {
        int i = this.a;
        return Function.super.compose(function);
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.a;
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object input) {
        switch (this.a) {
            case 0:
                return ((ImmutableList.Builder) input).build();
            case 1:
                return ((ImmutableSortedSet.Builder) input).build();
            case 2:
                return ImmutableMap.copyOf((LinkedHashMap) input);
            case 3:
                // Each call returns a new empty map whatever the Integer's value; a non-Integer
                // input throws ClassCastException at the cast.
                Integer num = (Integer) input;
                return new LinkedHashMap();
            default:
                // Selectors 4 and above, and negatives, land here; a null input passes the cast
                // and still yields a new HashMap.
                String str = (String) input;
                return new HashMap();
        }
    }
}
