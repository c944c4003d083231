/*
 * Static helpers that call entries, get, removeAll and replaceValues on a SetMultimap and return
 * the result typed as Collection.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.crashlytics.buildtools.reloc.org.checkerframework.checker.nullness.compatqual.NullableDecl;

import java.util.Collection;

public final class u1_2 {
    public static Collection a(SetMultimap setMultimap) {
        return setMultimap.entries();
    }

    /**
     * The annotation admits a null key; how null is treated rests with the SetMultimap passed in.
     */
    public static Collection b(SetMultimap setMultimap, @NullableDecl Object obj) {
        return setMultimap.get(obj);
    }

    /**
     * Callers may drop the returned values; the removal of every value under the key still
     * happens.
     */
    @CanIgnoreReturnValue
    public static Collection c(SetMultimap setMultimap, @NullableDecl Object obj) {
        return setMultimap.removeAll(obj);
    }

    @CanIgnoreReturnValue
    public static Collection d(SetMultimap setMultimap, Object obj, Iterable iterable) {
        return setMultimap.replaceValues(obj, iterable);
    }
}
