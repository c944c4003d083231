/*
 * Predicate for membership: test returns whether the stored collection contains the input, using
 * that collection's own contains.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.Collection;
import java.util.function.Predicate;

public final class N_2 implements Predicate {

  public final Collection a;

  public N_2(Collection collection) {
    this.a = collection;
  }

  /**
   * The and, negate and or methods here use the java.util.function.Predicate defaults directly,
   * not the $_CC helpers used elsewhere.
   */
  public final Predicate and(Predicate predicate) {
    return Predicate.super.and(predicate);
  }

  public final Predicate negate() {
    return Predicate.super.negate();
  }

  public final Predicate or(Predicate predicate) {
    return Predicate.super.or(predicate);
  }

  @Override
  public final boolean test(Object input) {
    return this.a.contains(input);
  }
}
