/*
 * Consumer that passes each accepted value to set on the OptionalState given at construction.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class M1_2 implements Consumer {

  /**
   * Held by reference, so every accept writes into the same state object the caller passed in.
   */
  public final OptionalState a;

  public M1_2(OptionalState optionalState) {
    this.a = optionalState;
  }

  @Override
  public final void accept(Object input) {
    a.set(input);
  }

  public final Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
