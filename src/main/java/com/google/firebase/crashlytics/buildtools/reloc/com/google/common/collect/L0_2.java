/*
 * Static helpers that call get, removeAll and replaceValues on a ListMultimap and return each
 * result typed as Collection. Callers may ignore the results of removeAll and replaceValues. Only
 * get and removeAll mark the key as nullable.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.crashlytics.buildtools.reloc.org.checkerframework.checker.nullness.compatqual.NullableDecl;

import java.util.Collection;

public final class L0_2 {
  public static Collection a(ListMultimap multimap, @NullableDecl Object key) {
    return multimap.get(key);
  }

  @CanIgnoreReturnValue
  public static Collection b(ListMultimap multimap, @NullableDecl Object key) {
    return multimap.removeAll(key);
  }

  @CanIgnoreReturnValue
  public static Collection c(ListMultimap multimap, Object key, Iterable values) {
    return multimap.replaceValues(key, values);
  }
}
