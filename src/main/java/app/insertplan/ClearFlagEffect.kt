/*
 * Clears the flag, then calls setExpanded(false) on the passed controller.
 */
package app.insertplan

import app.bottomsheet.AccessController
import androidx.compose.runtime.MutableState

suspend fun ClearFlagEffect(flag: MutableState<Boolean>, isMenuExpand: AccessController) {
  flag.value = false
  isMenuExpand.setExpanded(false)
}
