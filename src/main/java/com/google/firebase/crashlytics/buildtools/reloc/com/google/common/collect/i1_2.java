/*
 * Static helpers for iterating a Multimap as key and value pairs: a walks each entry of
 * multimap.entries() with an h1_2, which calls b for that entry.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.base.Preconditions;


import java.util.Map;
import java.util.function.BiConsumer;

public final class i1_2 {
    public static void a(Multimap multimap, BiConsumer consumer) {
        // Checked before iterating, so a null consumer fails even when the multimap is empty.
        Preconditions.checkNotNull(consumer);
        multimap.entries().forEach(new h1_2(consumer));
    }

    public static void b(BiConsumer biConsumer, Map.Entry entry) {
        biConsumer.accept(entry.getKey(), entry.getValue());
    }
}
