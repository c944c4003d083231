/*
 * BiConsumer that adds its second argument to the ImmutableSortedSet.Builder in its first, the
 * shape of a collector's accumulator.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.function.BiConsumer;

public final class z_2 implements BiConsumer {
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ((ImmutableSortedSet.Builder) obj).add(obj2);
    }
}
