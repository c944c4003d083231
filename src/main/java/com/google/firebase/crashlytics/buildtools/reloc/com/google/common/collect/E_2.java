/*
 * BinaryOperator over ImmutableSortedMap.Builder values: apply calls combine on the first builder
 * with the second and returns whatever combine returns. Arguments of any other type make the casts
 * throw.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class E_2 implements BinaryOperator {
  public final BiFunction andThen(Function function) {
    return BinaryOperator.super.andThen(function);
  }

  @Override
  public final Object apply(Object builderA, Object builderB) {
    return ((ImmutableSortedMap.Builder) builderA).combine((ImmutableSortedMap.Builder) builderB);
  }
}
