/*
 * Predicate bound to a Collection. Its test returns Collections2.FilteredCollection.g of that
 * collection and the tested object. Unlike N_2, which calls contains directly, this check is
 * handed to that static helper.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Predicate$_CC;

import java.util.Collection;
import java.util.function.Predicate;

public final class O_2 implements Predicate {

  public final Collection a;

  public O_2(Collection collection) {
    this.a = collection;
  }

  /**
   * The and, negate and or methods use the Predicate$_CC defaults, which call back into test.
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
    return Collections2.FilteredCollection.g(this.a, object);
  }
}
