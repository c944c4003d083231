/*
 * Supplier whose get() returns the result of ImmutableList.builder() on each call.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.function.Supplier;

public final class F_2 implements Supplier {

  @Override
  public final Object get() {
    return ImmutableList.builder();
  }
}
