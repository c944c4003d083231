package ui.support

import c0.l1_2

/**
 * Single shared instance whose lambda always yields null.
 */
public object NullProviderHolder {
  public val nullProvider: l1_2<Any?> = l1_2 {
    null
  }
}
