/*
 * Static helpers that call get, removeAll and replaceValues on a SortedSetMultimap. Each comes as
 * a pair: one variant is typed to return Collection and the other Set, with the same call
 * underneath. Callers may ignore the results of the removal and replacement helpers.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.crashlytics.buildtools.reloc.org.checkerframework.checker.nullness.compatqual.NullableDecl;

import java.util.Collection;
import java.util.Set;

public final class G1_2 {
  public static Collection a(SortedSetMultimap multimap, @NullableDecl Object key) {
    return multimap.get(key);
  }

  public static Set b(SortedSetMultimap multimap, @NullableDecl Object key) {
    return multimap.get(key);
  }

  @CanIgnoreReturnValue
  public static Collection c(SortedSetMultimap multimap, @NullableDecl Object key) {
    return multimap.removeAll(key);
  }

  @CanIgnoreReturnValue
  public static Set d(SortedSetMultimap multimap, @NullableDecl Object key) {
    return multimap.removeAll(key);
  }

  @CanIgnoreReturnValue
  public static Collection e(SortedSetMultimap multimap, Object key, Iterable values) {
    return multimap.replaceValues(key, values);
  }

  @CanIgnoreReturnValue
  public static Set f(SortedSetMultimap multimap, Object key, Iterable values) {
    return multimap.replaceValues(key, values);
  }
}
