/*
 * Returns a SortedMultisetBridge's element set by calling its elementSet().
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.Set;

public final class F1 {
  public static Set a(SortedMultisetBridge bridge) {
    return bridge.elementSet();
  }
}
