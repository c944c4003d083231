/*
 * One-argument Function whose int kind, fixed at construction, selects a final conversion step for
 * a container or reads an entry's value.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.Map;
import java.util.function.Function;

public final class X_2 implements Function {
    // Selects which operation the switch in apply performs.
    public final int a;

    public X_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Function andThen(Function function) {
        int kind = this.a;
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 returns a TopKSelector's topK result, 1 builds an ImmutableSet.Builder into its
        // set, and any other kind, such as 2, returns the value of a Map.Entry.
        switch (this.a) {
            case 0:
                return ((TopKSelector) obj).topK();
            case 1:
                return ((ImmutableSet.Builder) obj).build();
            default:
                return ((Map.Entry) obj).getValue();
        }
    }

    public final Function compose(Function function) {
        int kind = this.a;
        return Function.super.compose(function);
    }
}
