/*
 * Function whose conversion is picked by the integer given at construction. With 0 it passes an
 * ImmutableTable.CollectorState to ImmutableTable.b, with 1 it calls build on an
 * ImmutableSetMultimap.Builder, and with any other value it passes a Spliterator to Streams.c.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.Spliterator;
import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class G0_2 implements Function {

  // Selects which conversion apply() performs.
  public final int a;

  public G0_2(int delegateId) {
    this.a = delegateId;
  }

  @Override
  public final Function andThen(Function function) {
    int a = this.a;
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(final Object arg) {
    // Any id other than 0 or 1, negatives included, falls to the Spliterator case. The argument's
    // type must match the id, or the cast throws ClassCastException.
    switch (a) {
      case 0:
        return ImmutableTable.b((ImmutableTable.CollectorState) arg);
      case 1:
        return ((ImmutableSetMultimap.Builder) arg).build();
      default:
        return Streams.c((Spliterator) arg);
    }
  }

  public final Function compose(Function function) {
    int a = this.a;
    return Function$_CC.$default$compose(this, function);
  }
}
