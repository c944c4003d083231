/*
 * Holds a static composition local whose value is null wherever no provider supplies one.
 */
package ui.support

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public object NullProviderHolder {
  public val nullProvider: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf {
    null
  }
}
