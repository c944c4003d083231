/*
 * Implements a one-argument function that updates a Compose MutableState by mode: 0 stores a
 * TextFieldValue of at most 35 characters, 1 flips a Boolean, and any other mode stores false.
 */
package app.rules.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class StateUpdater(
  val mode: Int,
  val state: MutableState<Any?>
) : (Any?) -> Unit {

  override fun invoke(p1: Any?) {
    when (mode) {
      0 -> {
        val textField = p1 as TextFieldValue
        if (textField.text.length > 35) return
        state.value = textField
      }

      1 -> state.value = !(state.value as Boolean)

      else -> (p1 as Throwable?).also {
        state.value = false
      }
    }
  }
}
