/*
 * Consumer that passes the stored downstream consumer, the stored function and each element to
 * CollectSpliterators$1FlatMapSpliterator.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;
import java.util.function.Function;

public final class I_2 implements Consumer {

  public final Function a;
  public final Consumer b;

  /**
   * The arguments arrive as consumer then function but are stored the other way round: a holds the
   * function and b holds the consumer. Keep this in mind when reading accept.
   */
  public I_2(Consumer consumer, Function function) {
    this.a = function;
    this.b = consumer;
  }

  @Override
  public final void accept(Object object) {
    Function function = this.a;
    CollectSpliterators$1FlatMapSpliterator.a(this.b, function, object);
  }

  public final Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
