/*
 * Two static accessors for a SortedMultiset's element set, one typed as Set and one as SortedSet,
 * both making the same elementSet() call.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.Set;
import java.util.SortedSet;

public final class E1_2 {
  public static Set a(SortedMultiset multiset) {
    return multiset.elementSet();
  }

  public static SortedSet b(SortedMultiset multiset) {
    return multiset.elementSet();
  }
}
