/*
 * Accumulator-shaped BiConsumer that feeds each input into a container, in one of two ways chosen
 * by the kind given at construction. Kind 0 casts the container to Maps.Accumulator and the
 * auxiliary value to Function for Maps.d. Any other kind casts them to Multiset and ToIntFunction
 * for ImmutableMultiset.h.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class P0_2 implements BiConsumer {

  public final Function b;
  /**
   * The expected type of this value depends on a: a Function when a is 0, a ToIntFunction
   * otherwise. A mismatch throws ClassCastException in accept.
   */
  public final Object c;
  // Selects which accumulation accept() performs.
  public final int a;

  /**
   * The parameters come as function, auxiliary, kind, while kind is stored first.
   */
  public P0_2(Function function, Object auxiliary, int kind) {
    this.a = kind;
    this.b = function;
    this.c = auxiliary;
  }

  @Override
  public final void accept(Object object, Object input) {
    switch (a) {
      case 0:
        Maps.d(this.b, (Function) this.c, (Maps.Accumulator) object, input);
        return;
      default:
        ImmutableMultiset.h(this.b, (ToIntFunction) this.c, (Multiset) object, input);
        return;
    }
  }

  public final BiConsumer andThen(BiConsumer consumer) {
    int a = this.a;
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
