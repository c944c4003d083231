/*
 * BinaryOperator whose apply passes both inputs unchanged, in order, to Maps.b and returns that
 * result.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class O0_2 implements BinaryOperator {
  public final BiFunction andThen(Function function) {
    // The composed function applies this operator first, then the given function to its result.
    return BiFunction$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object inputA, Object inputB) {
    return Maps.b(inputA, inputB);
  }
}
