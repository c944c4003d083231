/*
 * BiConsumer that adds the second argument to the ImmutableList.Builder passed as the first; it
 * holds no state.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.function.BiConsumer;

public final class m implements BiConsumer {
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ((ImmutableList.Builder) obj).add(obj2);
    }
}
