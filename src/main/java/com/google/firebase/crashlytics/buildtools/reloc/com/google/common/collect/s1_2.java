/*
 * Static helpers that apply one RangeSet operation to each Range of an Iterable in turn; every
 * element must be a Range or the cast throws.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

public final class s1_2 {
    public static void a(RangeSet rangeSet, Iterable iterable) {
        for (Range add : (Iterable<Range>) iterable) {
            rangeSet.add(add);
        }
    }

    /**
     * Stops at the first range the set does not enclose, so an empty Iterable yields true.
     */
    public static boolean b(RangeSet rangeSet, Iterable iterable) {
        for (Range encloses : (Iterable<Range>) iterable) {
            if (!rangeSet.encloses(encloses)) {
                return false;
            }
        }
        return true;
    }

    public static void c(RangeSet rangeSet, Iterable iterable) {
        for (Range remove : (Iterable<Range>) iterable) {
            rangeSet.remove(remove);
        }
    }
}
