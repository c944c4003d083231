/*
 * Static helpers that each take a SortedMapDifference and return one of its four views: the
 * entries that differ, the entries only on the left, the entries only on the right, or the entries
 * in common.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.Map;

public final class D1_2 {
  public static Map a(SortedMapDifference difference) {
    return difference.entriesDiffering();
  }

  public static Map c(SortedMapDifference difference) {
    return difference.entriesOnlyOnLeft();
  }

  public static Map d(SortedMapDifference difference) {
    return difference.entriesOnlyOnRight();
  }

  public static Map b(SortedMapDifference difference) {
    return difference.entriesInCommon();
  }
}
