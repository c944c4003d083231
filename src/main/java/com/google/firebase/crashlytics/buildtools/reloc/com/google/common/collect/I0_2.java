/*
 * Consumer holding a Guava base Predicate and a downstream Consumer. Each accept passes both,
 * together with the element, to Iterables$4.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.base.Predicate;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class I0_2 implements Consumer {

  public final Predicate a;
  public final Consumer b;

  public I0_2(Predicate predicate, Consumer consumer) {
    this.a = predicate;
    this.b = consumer;
  }

  @Override
  public final void accept(Object input) {
    Iterables$4.a(this.a, this.b, input);
  }

  public final Consumer andThen(Consumer consumer) {
    // The composed consumer runs this consumer first, then the given one, on the same element.
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
