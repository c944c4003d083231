/*
 * Consumer that pairs a downstream Consumer with a Guava base Function, not
 * java.util.function.Function. It forwards both, together with each element, to Iterables$5.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.base.Function;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class J0_2 implements Consumer {
  public final Consumer a;
  public final Function b;

  public J0_2(Consumer consumer, Function function) {
    this.a = consumer;
    this.b = function;
  }

  @Override
  public final void accept(Object input) {
    Iterables$5.a(a, b, input);
  }

  public final Consumer andThen(Consumer consumer) {
    // The composed consumer runs this forwarding step first, then the given consumer.
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
