/*
 * Predicate bound to a Lists.TransformingRandomAccessList and a wrapped Predicate. Its test
 * forwards both, with the tested object, to the static Lists.TransformingRandomAccessList.a and
 * returns that boolean.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class M0_2 implements Predicate {

  public final Lists.TransformingRandomAccessList a;
  public final Predicate b;

  public M0_2(Lists.TransformingRandomAccessList list, Predicate predicate) {
    this.a = list;
    this.b = predicate;
  }

  /**
   * The and, negate and or methods build on the Predicate$_CC defaults, so a combined predicate
   * still reaches the list helper through test.
   */
  public final Predicate and(Predicate predicate) {
    return Predicate$_CC.$default$and(this, predicate);
  }

  public final Predicate negate() {
    return Predicate$_CC.$default$negate(this);
  }

  public final Predicate or(Predicate predicate) {
    return Predicate$_CC.$default$or(this, predicate);
  }

  @Override
  public final boolean test(Object object) {
    return Lists.TransformingRandomAccessList.a(this.a, this.b, object);
  }
}
