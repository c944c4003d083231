/*
 * BiConsumer that carries row, column and value functions plus a merge operator. Each accept
 * passes all four, the state object and the input element to ImmutableTable.g.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class E0_2 implements BiConsumer {

  public final Function a;
  public final Function b;
  public final Function c;
  public final BinaryOperator d;

  public E0_2(
      Function rowFn,
      Function colFn,
      Function valFn,
      BinaryOperator mergeFn) {
    this.a = rowFn;
    this.b = colFn;
    this.c = valFn;
    this.d = mergeFn;
  }

  @Override
  public final void accept(Object tableCollector, Object input) {
    // The first argument must be an ImmutableTable.CollectorState, or the cast throws
    // ClassCastException before ImmutableTable.g runs.
    ImmutableTable.g(a, b, c, d, (ImmutableTable.CollectorState) tableCollector, input);
  }

  public final BiConsumer andThen(BiConsumer consumer) {
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
