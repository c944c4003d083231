/*
 * BinaryOperator that joins two ImmutableTable.CollectorState objects. It passes them, together
 * with the merge function stored at construction, to ImmutableTable.h and returns that result.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class F0_2 implements BinaryOperator {
  public final BinaryOperator a;

  public F0_2(BinaryOperator mergeFunction) {
    this.a = mergeFunction;
  }

  public final BiFunction andThen(Function function) {
    return BiFunction$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object stateA, Object stateB) {
    // Both arguments must be CollectorState instances, or the casts throw ClassCastException.
    return ImmutableTable.h(
        a, (ImmutableTable.CollectorState) stateA, (ImmutableTable.CollectorState) stateB);
  }
}
