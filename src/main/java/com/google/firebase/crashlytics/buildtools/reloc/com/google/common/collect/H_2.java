/*
 * Consumer that keeps a downstream Consumer and a Function, and for each accepted element hands
 * all three to CollectSpliterators$1.b.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;
import java.util.function.Function;

public final class H_2 implements Consumer {

  public final Consumer a;
  public final Function b;

  public H_2(Consumer consumer, Function function) {
    this.a = consumer;
    this.b = function;
  }

  @Override
  public final void accept(Object entry) {
    CollectSpliterators$1.b(a, b, entry);
  }

  public final Consumer andThen(Consumer consumer) {
    // The composed consumer runs this forwarding step first, then the given consumer.
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
