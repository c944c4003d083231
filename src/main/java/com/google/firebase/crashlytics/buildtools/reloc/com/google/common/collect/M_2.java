/*
 * Predicate bound to a Collections2.FilteredCollection and a Predicate. Its test returns
 * Collections2.FilteredCollection.f applied to the collection, the predicate and the tested
 * object.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class M_2 implements Predicate {

  public final Collections2.FilteredCollection a;
  public final Predicate b;

  public M_2(Collections2.FilteredCollection filteredCollection, Predicate predicate) {
    this.a = filteredCollection;
    this.b = predicate;
  }

  /**
   * The and, or and negate methods come from the Predicate$_CC defaults, so a composed predicate
   * still calls f through test.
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
    return Collections2.FilteredCollection.f(this.a, this.b, object);
  }
}
