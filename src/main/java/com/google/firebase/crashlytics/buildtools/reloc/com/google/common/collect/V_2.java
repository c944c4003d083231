/*
 * Two-argument consumer that adds the value into a mutable container, with the int kind fixed at
 * construction choosing the container type.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.function.BiConsumer;

public final class V_2 implements BiConsumer {
    // Selects which operation the switch in accept performs.
    public final int a;

    public V_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void accept(Object obj, Object value) {
        // Kind 0 offers the value to a TopKSelector; any other kind, such as 1, adds it to an
        // ImmutableSet.Builder, so the first argument must match the kind or the cast fails.
        switch (this.a) {
            case 0:
                ((TopKSelector) obj).offer(value);
                return;
            default:
                ((ImmutableSet.Builder) obj).add(value);
                return;
        }
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        int kind = this.a;
        return BiConsumer.super.andThen(biConsumer);
    }
}
