/*
 * Function bound to a StandardTable.Row: apply passes each Map.Entry it receives to that row's
 * wrapEntry and returns the result.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.Map;
import java.util.function.Function;

public final class I1_2 implements Function {

  public final StandardTable.Row a;

  public I1_2(StandardTable.Row row) {
    this.a = row;
  }

  @Override
  public final Function andThen(Function function) {
    return Function.super.andThen(function);
  }

  @Override
  public final Object apply(Object argEntry) {
    // Arguments that are not a Map.Entry make the cast throw ClassCastException.
    return a.wrapEntry((Map.Entry) argEntry);
  }

  public final Function compose(Function function) {
    return Function.super.compose(function);
  }
}
