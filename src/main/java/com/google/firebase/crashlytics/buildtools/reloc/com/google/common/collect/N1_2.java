/*
 * BiFunction that wraps its two arguments, in order, into a new Streams.TemporaryPair and returns
 * it, with no checks or casts.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class N1_2 implements BiFunction {

  public final BiFunction andThen(Function function) {
    return BiFunction$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object entry, Object index) {
    return new Streams.TemporaryPair(entry, index);
  }
}
