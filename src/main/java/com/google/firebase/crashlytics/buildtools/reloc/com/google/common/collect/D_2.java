/*
 * BiConsumer shaped as a collector accumulator that holds a key function and a value function. For
 * each element, accept casts its first argument to ImmutableSortedMap.Builder and passes it, both
 * functions and the element to CollectCollectors.c.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class D_2 implements BiConsumer {
  public final Function a;
  public final Function b;

  public D_2(Function keyFunction, Function valueFunction) {
    this.a = keyFunction;
    this.b = valueFunction;
  }

  @Override
  public final void accept(Object mapBuilder, Object t) {
    // The first argument must be an ImmutableSortedMap.Builder, or the cast throws
    // ClassCastException.
    CollectCollectors.c(a, b, (ImmutableSortedMap.Builder) mapBuilder, t);
  }

  public final BiConsumer andThen(BiConsumer consumer) {
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
