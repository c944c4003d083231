/*
 * Consumer that forwards each element to a stored BiConsumer through one of two static helpers,
 * chosen by the kind given at construction. Kind 0 treats the element as a Map.Entry for
 * JdkBackedImmutableMap.a; any other kind treats it as a Streams.TemporaryPair for Streams.e.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class K0_2 implements Consumer {

  // Selects which operation accept() performs.
  public final int a;
  public final BiConsumer b;

  /**
   * The parameters come as delegate then kind, the reverse of the field order.
   */
  public K0_2(BiConsumer delegate, int kind) {
    this.a = kind;
    this.b = delegate;
  }

  @Override
  public final void accept(Object argEntry) {
    switch (a) {
      case 0:
        JdkBackedImmutableMap.a(b, (Map.Entry) argEntry);
        return;
      // Every kind except 0 lands here, so the element must be a TemporaryPair or the cast throws.
      default:
        Streams.e(b, (Streams.TemporaryPair) argEntry);
        return;
    }
  }

  public final Consumer andThen(Consumer consumer) {
    int a = this.a;
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
