/*
 * IntConsumer that passes the stored Consumer, the IntFunction and each accepted int to
 * CollectSpliterators$1WithCharacteristics.a. It matches K_2, except that K_2 calls b instead of
 * a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.IntConsumer$_CC;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class L_2 implements IntConsumer {

  public final Consumer a;
  public final IntFunction b;

  public L_2(Consumer consumer, IntFunction intFunction) {
    this.a = consumer;
    this.b = intFunction;
  }

  @Override
  public final void accept(int index) {
    CollectSpliterators$1WithCharacteristics.a(a, b, index);
  }

  public final IntConsumer andThen(IntConsumer consumer) {
    // The composed consumer runs this step first, then the given IntConsumer, with the same int.
    return IntConsumer$_CC.$default$andThen(this, consumer);
  }
}
