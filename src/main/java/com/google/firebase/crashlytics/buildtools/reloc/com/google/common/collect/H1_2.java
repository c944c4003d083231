/*
 * Function bound to one Map.Entry at construction. Its apply pairs that stored entry with the
 * entry it receives and returns StandardTable.b of the two.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.Map;
import java.util.function.Function;

public final class H1_2 implements Function {

  public final Map.Entry a;

  public H1_2(Map.Entry entry) {
    this.a = entry;
  }

  @Override
  public final Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object argEntry) {
    // The received argument must be a Map.Entry, or the cast throws ClassCastException.
    return StandardTable.b(a, (Map.Entry) argEntry);
  }

  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
