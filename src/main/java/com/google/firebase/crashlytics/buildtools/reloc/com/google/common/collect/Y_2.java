/*
 * Static helper returning the multimap that a FilteredSetMultimap gives from its unfiltered
 * method.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

public final class Y_2 {
    public static Multimap a(FilteredSetMultimap filteredSetMultimap) {
        return filteredSetMultimap.unfiltered();
    }
}
