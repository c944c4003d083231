/*
 * Consumer bound to one CollectSpliterators$1FlatMapSpliterator and a Function. Its accept
 * forwards the spliterator, the function and the element to the static
 * CollectSpliterators$1FlatMapSpliterator.b.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;
import java.util.function.Function;

public final class J_2 implements Consumer {

  /**
   * The same spliterator instance is held by reference and reused on every accept call.
   */
  public final CollectSpliterators$1FlatMapSpliterator a;
  public final Function b;

  public J_2(CollectSpliterators$1FlatMapSpliterator flatMapSpliterator, Function function) {
    this.a = flatMapSpliterator;
    this.b = function;
  }

  @Override
  public final void accept(Object object) {
    CollectSpliterators$1FlatMapSpliterator.b(a, b, object);
  }

  public final Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
