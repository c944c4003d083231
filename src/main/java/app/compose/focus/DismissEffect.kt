/*
 * Hides the software keyboard when invoked; does nothing if no controller exists.
 */
package app.compose.focus

import androidx.compose.ui.platform.SoftwareKeyboardController

class DismissEffect(private val keyboardController: SoftwareKeyboardController?) {
    suspend operator fun invoke() {
        keyboardController?.hide()
    }
}
