/*
 * Predicate bound to a Lists.TransformingSequentialList and a wrapped Predicate. Its test forwards
 * both, with the tested object, to the static Lists.TransformingSequentialList.a and returns that
 * boolean.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class N0_2 implements Predicate {

  public final Lists.TransformingSequentialList a;
  public final Predicate b;

  public N0_2(Lists.TransformingSequentialList list, Predicate predicate) {
    this.a = list;
    this.b = predicate;
  }

  /**
   * The and, negate and or methods use the Predicate$_CC defaults, each calling back into test.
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
    return Lists.TransformingSequentialList.a(this.a, this.b, object);
  }
}
